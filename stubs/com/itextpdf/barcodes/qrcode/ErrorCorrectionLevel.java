/*
 * Stand-in for iText 7.0's com.itextpdf.barcodes.qrcode.ErrorCorrectionLevel (iText is not used
 * here): BarcodeQRCode hands it on to ZXing's level of the same name.
 */
package com.itextpdf.barcodes.qrcode;

public enum ErrorCorrectionLevel {
    /**
     * Only M here; iText's ErrorCorrectionLevel also has L, Q and H.
     */
    M
}
