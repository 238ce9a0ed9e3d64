/*
 * Stand-in for iText 7.0's com.itextpdf.barcodes.qrcode.EncodeHintType (iText is not used here):
 * BarcodeQRCode hands each hint on to ZXing's hint of the same name.
 */
package com.itextpdf.barcodes.qrcode;

public enum EncodeHintType {
    ERROR_CORRECTION,
    CHARACTER_SET
}
