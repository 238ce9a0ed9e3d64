/*
 * Stand-in for iText 7.0's com.itextpdf.layout.border.Border (iText is not used here): only
 * NO_BORDER, which Cell.setBorder turns into a cell drawn without a border.
 */
package com.itextpdf.layout.border;

public class Border {

    public static final Border NO_BORDER = new Border();

    private Border() {
    }
}
