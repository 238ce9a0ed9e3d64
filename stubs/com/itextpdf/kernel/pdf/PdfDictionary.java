/*
 * Stand-in for iText 7.0's com.itextpdf.kernel.pdf.PdfDictionary (iText is not used here): the type
 * alone, which IExternalSignatureContainer names.
 */
package com.itextpdf.kernel.pdf;

/**
 * Empty here; iText's PdfDictionary holds PDF entries.
 */
public class PdfDictionary {
}
