/*
 * Stand-in for iText 7.0's com.itextpdf.layout.element.Image (iText is not used here): an OpenPDF
 * image of a drawn graphic.
 */
package com.itextpdf.layout.element;

import com.itextpdf.kernel.pdf.xobject.PdfFormXObject;

public class Image {

    private final com.lowagie.text.Image image;

    private boolean autoScale;

    public Image(PdfFormXObject xObject) {
        image = com.lowagie.text.Image.getInstance(xObject.getTemplate());
    }

    public Image setAutoScale(boolean autoScale) {
        this.autoScale = autoScale;
        return this;
    }

    /** The OpenPDF image at its own size, or shrunk to the width when it is wider and auto scaled. */
    com.lowagie.text.Image toPdfImage(float width) {
        if (autoScale && image.getScaledWidth() > width) {
            image.scalePercent(100 * width / image.getWidth());
        }
        // Zero keeps the image at its scaled size inside the cell instead of the cell's full width.
        image.setWidthPercentage(0);
        return image;
    }
}
