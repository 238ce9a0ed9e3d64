/*
 * Stand-in for iText 7.0's com.itextpdf.kernel.color.Color (iText is not used here): a colour, held
 * as the java.awt.Color that OpenPDF draws with.
 */
package com.itextpdf.kernel.color;

public class Color {

    /**
     * Only BLUE; iText's Color has more.
     */
    public static final Color BLUE = new Color(java.awt.Color.BLUE);

    private final java.awt.Color awtColor;

    private Color(java.awt.Color awtColor) {
        this.awtColor = awtColor;
    }

    /** The colour for OpenPDF; null, which OpenPDF draws as black, for null. */
    public static java.awt.Color toAwt(Color color) {
        return color == null ? null : color.awtColor;
    }
}
