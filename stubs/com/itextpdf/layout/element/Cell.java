/*
 * Stand-in for iText 7.0's com.itextpdf.layout.element.Cell (iText is not used here): an OpenPDF
 * cell, whose images and lines of text are put in once its column's width is known.
 */
package com.itextpdf.layout.element;

import com.itextpdf.layout.border.Border;
import com.lowagie.text.Paragraph;
import com.lowagie.text.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;

import java.util.ArrayList;
import java.util.List;

public class Cell {

    private final PdfPCell cell = new PdfPCell();

    /** Images and strings, in the order they were added. */
    private final List<Object> content = new ArrayList<>();

    /** left, bottom and width of a cell drawn out of the table's flow; null in the flow. */
    private float[] fixedPosition;

    public Cell add(Image image) {
        content.add(image);
        return this;
    }

    public Cell add(String text) {
        content.add(text);
        return this;
    }

    public void setPaddingTop(float padding) {
        cell.setPaddingTop(padding);
    }

    public void setPaddingRight(float padding) {
        cell.setPaddingRight(padding);
    }

    public void setPaddingBottom(float padding) {
        cell.setPaddingBottom(padding);
    }

    public void setPaddingLeft(float padding) {
        cell.setPaddingLeft(padding);
    }

    public void setBorder(Border border) {
        // Other borders are ignored in this stub, while iText's Cell draws the border it is given.
        if (border == Border.NO_BORDER) {
            cell.setBorder(Rectangle.NO_BORDER);
        }
    }

    public void setFixedPosition(float left, float bottom, float width) {
        fixedPosition = new float[] { left, bottom, width };
    }

    /** The OpenPDF cell, filled for a column of the given width. */
    PdfPCell toPdfPCell(float width) {
        float room = width - cell.getPaddingLeft() - cell.getPaddingRight();
        for (Object element : content) {
            if (element instanceof Image) {
                cell.addElement(((Image) element).toPdfImage(room));
            } else {
                cell.addElement(new Paragraph((String) element));
            }
        }
        return cell;
    }

    /** Draws a cell that has a fixed position at that spot of the canvas; false for any other. */
    boolean drawFixed(PdfContentByte canvas) {
        if (fixedPosition == null) {
            return false;
        }
        PdfPTable table = new PdfPTable(1);
        table.setTotalWidth(fixedPosition[2]);
        table.setLockedWidth(true);
        table.addCell(toPdfPCell(fixedPosition[2]));
        table.writeSelectedRows(0, -1, fixedPosition[0], fixedPosition[1] + table.getTotalHeight(), canvas);
        return true;
    }
}
