/*
 * Stand-in for iText 7.0's com.itextpdf.layout.Document (iText is not used here): lays tables out
 * on the pages of the OpenPDF document, which goes on to a new page when a table runs longer.
 */
package com.itextpdf.layout;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.layout.element.AreaBreak;
import com.itextpdf.layout.element.Table;

public class Document {

    private final PdfDocument pdfDocument;

    public Document(PdfDocument pdfDocument) {
        this.pdfDocument = pdfDocument;
    }

    public Document add(Table table) {
        com.lowagie.text.Document document = pdfDocument.getDocument();
        document.add(table.toPdfPTable(document.right() - document.left(), pdfDocument.getCanvas()));
        return this;
    }

    public Document add(AreaBreak areaBreak) {
        // OpenPDF skips a new page while the current one is empty; a break always gives one.
        pdfDocument.getWriter().setPageEmpty(false);
        pdfDocument.getDocument().newPage();
        return this;
    }

    public void close() {
        // Keeps the last page even when nothing was laid out on it, so the file always has a page.
        pdfDocument.getWriter().setPageEmpty(false);
        pdfDocument.getDocument().close();
    }
}
