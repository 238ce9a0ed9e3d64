/*
 * Stand-in for iText 7.0's com.itextpdf.layout.element.AreaBreak (iText is not used here): Document
 * starts a new page when one is added.
 */
package com.itextpdf.layout.element;

public class AreaBreak {
}
