/*
 * Stand-in for iText 7.0's com.itextpdf.barcodes.BarcodeEAN (iText is not used here): OpenPDF's
 * BarcodeEAN draws the bars and digits.
 */
package com.itextpdf.barcodes;

import com.itextpdf.kernel.color.Color;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.xobject.PdfFormXObject;

public class BarcodeEAN {

    public static final int EAN13 = com.lowagie.text.pdf.BarcodeEAN.EAN13;

    private final com.lowagie.text.pdf.BarcodeEAN barcode = new com.lowagie.text.pdf.BarcodeEAN();

    /**
     * Ignores the document, unlike iText's BarcodeEAN, which keeps it.
     */
    public BarcodeEAN(PdfDocument document) {
    }

    public void setCodeType(int codeType) {
        barcode.setCodeType(codeType);
    }

    public void setCode(String code) {
        barcode.setCode(code);
    }

    public void setBarHeight(float barHeight) {
        barcode.setBarHeight(barHeight);
    }

    /** The bars and digits drawn in those colours, black for null. */
    public PdfFormXObject createFormXObject(Color barColor, Color textColor, PdfDocument document) {
        return new PdfFormXObject(barcode.createTemplateWithBarcode(document.getCanvas(), Color.toAwt(barColor), Color.toAwt(textColor)));
    }
}
