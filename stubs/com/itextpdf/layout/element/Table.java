/*
 * Stand-in for iText 7.0's com.itextpdf.layout.element.Table (iText is not used here): its cells
 * become an OpenPDF table across the page's width when the document lays it out.
 */
package com.itextpdf.layout.element;

import com.itextpdf.layout.property.UnitValue;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Table {

    private final float[] widths;

    private final List<Cell> cells = new ArrayList<>();

    public Table(int numColumns) {
        widths = new float[numColumns];
        Arrays.fill(widths, 1);
    }

    public Table(UnitValue[] columnWidths) {
        widths = new float[columnWidths.length];
        for (int i = 0; i < widths.length; i++) {
            widths[i] = columnWidths[i].getValue();
        }
    }

    public Table addCell(Cell cell) {
        cells.add(cell);
        return this;
    }

    /**
     * The OpenPDF table of the cells, filled left to right, for a table of the given width. Cells
     * with a fixed position are drawn on the canvas instead.
     */
    public PdfPTable toPdfPTable(float width, PdfContentByte canvas) {
        PdfPTable table = new PdfPTable(widths);
        table.setWidthPercentage(100);
        // The cells that complete a partly filled last row are drawn empty.
        table.getDefaultCell().setBorder(Rectangle.NO_BORDER);
        float total = 0;
        for (float column : widths) {
            total += column;
        }
        int column = 0;
        for (Cell cell : cells) {
            if (!cell.drawFixed(canvas)) {
                table.addCell(cell.toPdfPCell(width * widths[column] / total));
                column = (column + 1) % widths.length;
            }
        }
        table.completeRow();
        return table;
    }
}
