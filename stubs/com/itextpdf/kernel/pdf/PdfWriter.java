/*
 * Stand-in for iText 7.0's com.itextpdf.kernel.pdf.PdfWriter (iText is not used here): only the
 * members this library calls. It opens the file that PdfDocument hands on to OpenPDF.
 */
package com.itextpdf.kernel.pdf;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class PdfWriter {

    private final OutputStream outputStream;

    public PdfWriter(String filename) throws FileNotFoundException {
        outputStream = new FileOutputStream(filename);
    }

    OutputStream getOutputStream() {
        return outputStream;
    }
}
