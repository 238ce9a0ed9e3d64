/*
 * Stand-in for iText 7.0's com.itextpdf.kernel.pdf.PdfDocument (iText is not used here): an A4
 * OpenPDF document, opened at once so that barcodes can be drawn on its canvas before they are laid
 * out. The getters hand OpenPDF's objects on to the other stand-in classes.
 */
package com.itextpdf.kernel.pdf;

import com.lowagie.text.Document;
import com.lowagie.text.PageSize;
import com.lowagie.text.pdf.PdfContentByte;

public class PdfDocument {

    private final Document document = new Document(PageSize.A4, 36, 36, 36, 36);

    private final com.lowagie.text.pdf.PdfWriter writer;

    public PdfDocument(PdfWriter writer) {
        this.writer = com.lowagie.text.pdf.PdfWriter.getInstance(document, writer.getOutputStream());
        document.open();
    }

    public Document getDocument() {
        return document;
    }

    public com.lowagie.text.pdf.PdfWriter getWriter() {
        return writer;
    }

    public PdfContentByte getCanvas() {
        return writer.getDirectContent();
    }
}
