/*
 * Stand-in for iText 7.0's com.itextpdf.kernel.pdf.xobject.PdfFormXObject (iText is not used here):
 * a drawn graphic, held as an OpenPDF template.
 */
package com.itextpdf.kernel.pdf.xobject;

import com.lowagie.text.pdf.PdfTemplate;

public class PdfFormXObject {

    private final PdfTemplate template;

    public PdfFormXObject(PdfTemplate template) {
        this.template = template;
    }

    public PdfTemplate getTemplate() {
        return template;
    }
}
