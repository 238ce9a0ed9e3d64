/*
 * Stand-in for iText 7.0's com.itextpdf.barcodes.BarcodeQRCode (iText is not used here): ZXing's
 * QR encoder makes the matrix, which is drawn as an OpenPDF template.
 */
package com.itextpdf.barcodes;

import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.itextpdf.barcodes.qrcode.EncodeHintType;
import com.itextpdf.kernel.color.Color;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.xobject.PdfFormXObject;
import com.lowagie.text.pdf.PdfTemplate;

import java.util.EnumMap;
import java.util.Map;

public class BarcodeQRCode {

    private final String code;

    private final Map<com.google.zxing.EncodeHintType, Object> hints = new EnumMap<>(com.google.zxing.EncodeHintType.class);

    public BarcodeQRCode(String code) {
        this.code = code;
    }

    /** The hints' keys are EncodeHintType, and the error correction is an ErrorCorrectionLevel. */
    public BarcodeQRCode(String code, Map hints) {
        this(code);
        for (Object hint : hints.entrySet()) {
            Map.Entry entry = (Map.Entry) hint;
            Object value = entry.getValue();
            if (value instanceof Enum) {
                value = ErrorCorrectionLevel.valueOf(((Enum) value).name());
            }
            this.hints.put(com.google.zxing.EncodeHintType.valueOf(((EncodeHintType) entry.getKey()).name()), value);
        }
    }

    /** The QR code drawn with each module moduleSide points square, in that colour, black for null. */
    public PdfFormXObject createFormXObject(Color color, float moduleSide, PdfDocument document) {
        ByteMatrix matrix;
        try {
            ErrorCorrectionLevel level = (ErrorCorrectionLevel) hints.getOrDefault(com.google.zxing.EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
            matrix = Encoder.encode(code, level, hints).getMatrix();
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        PdfTemplate template = document.getCanvas().createTemplate(matrix.getWidth() * moduleSide, matrix.getHeight() * moduleSide);
        if (color != null) {
            template.setColorFill(Color.toAwt(color));
        }
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y) == 1) {
                    template.rectangle(x * moduleSide, (matrix.getHeight() - 1 - y) * moduleSide, moduleSide, moduleSide);
                }
            }
        }
        template.fill();
        return new PdfFormXObject(template);
    }
}
