package valvivan.support.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.itextpdf.kernel.color.Color;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import org.apache.commons.codec.binary.Base64;

/**
 * The Class GeneralBarcode.
 */
public class GeneralBarcode {

    /** The barcode 4 J lib. */
    private static Barcode4jLib barcode4jLib = new Barcode4jLib();

    /** The barcode with PDF. */
    private static BarcodeWithPdf barcodeWithPdf = new BarcodeWithPdf();

    /**
     * tao file barcode qr.
     *
     * @param qrCodeData
     *            the qr code data
     * @param filePath
     *            the file path
     * @param charset
     *            the charset
     * @param hintMap
     *            the hint map
     * @param qrCodeheight
     *            the qr codeheight
     * @param qrCodewidth
     *            the qr codewidth
     * @throws WriterException
     *             the writer exception
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    public static void imageBarcodeQrToFile(String qrCodeData, String filePath, String charset, Map hintMap, int qrCodeheight, int qrCodewidth) throws WriterException, IOException {
        if (charset == null) {
            charset = "UTF-8";
        }
        if (hintMap == null) {
            hintMap = new HashMap();
            hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
        }

        // Round-tripping through the charset replaces characters it cannot encode before the text
        // is encoded.
        BitMatrix matrix = new MultiFormatWriter().encode(new String(qrCodeData.getBytes(charset), charset), BarcodeFormat.QR_CODE, qrCodewidth, qrCodeheight, hintMap);
        // The image format comes from the file extension, for example "a.png" gives "png". A path
        // with no dot passes the whole path as the format.
        MatrixToImageWriter.writeToFile(matrix, filePath.substring(filePath.lastIndexOf('.') + 1), new File(filePath));
    }

    /**
     * Image barcode qr to byte.
     *
     * @param text
     *            the text
     * @param formatImage
     *            the format image
     * @param width
     *            the width
     * @param height
     *            the height
     * @return the byte[]
     * @throws WriterException
     *             the writer exception
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    public static byte[] imageBarcodeQrToByte(String text, String formatImage, int width, int height) throws WriterException, IOException {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        // No hints are passed, so the library defaults apply. Width and height are minimum sizes,
        // and the matrix may come out larger.
        BitMatrix bitMatrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, width, height);
        if (formatImage == null) {
            formatImage = "png";
        }
        ByteArrayOutputStream pngOutputStream = new ByteArrayOutputStream();
        MatrixToImageWriter.writeToStream(bitMatrix, formatImage, pngOutputStream);
        return pngOutputStream.toByteArray();
    }

    /**
     * Image barcode qr to byte.
     *
     * @param text
     *            the text
     * @param formatImage
     *            the format image
     * @param width
     *            the width
     * @param height
     *            the height
     * @param hintMap
     *            ghi de cho cau tao ma qrcode
     * @return the byte[]
     * @throws WriterException
     *             the writer exception
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    public static byte[] imageBarcodeQrToByte(String text, String formatImage, int width, int height, Map hintMap) throws WriterException, IOException {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        BitMatrix bitMatrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, width, height, hintMap);
        if (formatImage == null) {
            formatImage = "png";
        }
        ByteArrayOutputStream pngOutputStream = new ByteArrayOutputStream();
        MatrixToImageWriter.writeToStream(bitMatrix, formatImage, pngOutputStream);
        return pngOutputStream.toByteArray();
    }

    /**
     * Image barcode qr to base 64 string.
     *
     * @param text
     *            the text
     * @param formatImage
     *            the format image
     * @param width
     *            the width
     * @param height
     *            the height
     * @return the string
     * @throws WriterException
     *             the writer exception
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    public static String imageBarcodeQrToBase64String(String text, String formatImage, int width, int height) throws WriterException, IOException {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Map hintMap = new HashMap();
        // Level L has the least redundancy, so it gives the smallest symbol for a given text.
        hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
        BitMatrix bitMatrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, width, height, hintMap);

        if (formatImage == null) {
            formatImage = "png";
        }
        ByteArrayOutputStream pngOutputStream = new ByteArrayOutputStream();
        MatrixToImageWriter.writeToStream(bitMatrix, formatImage, pngOutputStream);
        byte[] pngData = pngOutputStream.toByteArray();
        return Base64.encodeBase64String(pngData);
    }

    /**
     * Image barcode qr to base 64 string.
     *
     * @param text
     *            the text
     * @param formatImage
     *            the format image
     * @param width
     *            the width
     * @param height
     *            the height
     * @return the string
     * @throws WriterException
     *             the writer exception
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    public static String imageBarcodeQrToBase64String(String text, String formatImage, int width, int height, Map hintMap) throws WriterException, IOException {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        BitMatrix bitMatrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, width, height, hintMap);
        if (formatImage == null) {
            formatImage = "png";
        }
        ByteArrayOutputStream pngOutputStream = new ByteArrayOutputStream();
        MatrixToImageWriter.writeToStream(bitMatrix, formatImage, pngOutputStream);
        byte[] pngData = pngOutputStream.toByteArray();
        return Base64.encodeBase64String(pngData);
    }

    /**
     * Read barcode qr from file.
     *
     * @param filePath
     *            the file path
     * @return the string
     * @throws FileNotFoundException
     *             the file not found exception
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     * @throws NotFoundException
     *             the not found exception
     */
    public static String readBarcodeQrFromFile(String filePath) throws FileNotFoundException, IOException, NotFoundException {
        // for generate barcode
        Map hintMap = new HashMap();
        // This map has encode-hint keys and is passed to the decoder. The decoder reads only
        // decode-hint keys, so this entry has no effect on decoding.
        hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
        // for decode barcode
        BinaryBitmap binaryBitmap;
        // ImageIO.read leaves the stream open, so it is closed here once the image is read.
        try (FileInputStream in = new FileInputStream(filePath)) {
            binaryBitmap = new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(ImageIO.read(in))));
        }

        // Throws NotFoundException when no barcode is found in the image.
        Result qrCodeResult = new MultiFormatReader().decode(binaryBitmap, hintMap);
        return qrCodeResult.getText();
    }

    /**
     * Image barcode EAN13 to base 64 string.
     *
     * @param code
     *            the code
     * @return the string image barcode EAN13
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    public static String imageBarcodeEAN13ToBase64String(String code) throws IOException {
        // Returns an EAN13 image as a Base64 string, built by Barcode4jLib.
        return barcode4jLib.getStringImageBarcodeEAN13(code);
    }

    /**
     * Pdf barcode EAN13 to base 64 string.
     *
     * @param code
     *            the code
     * @return the string PDF barcode EAN 13
     * @throws Exception
     *             the exception
     */
    public static String pdfBarcodeEAN13ToBase64String(String code) throws Exception {
        return barcodeWithPdf.getStringPDFBase64BarcodeEANCode(code);
    }

    /**
     * Pdf barcode QR to base 64 string.
     *
     * @param fileDest
     *            the file dest
     * @param code
     *            the code
     * @return the string PDF barcode qr
     * @throws Exception
     *             the exception
     */
    public static String pdfBarcodeQrToBase64String(String fileDest, String code) throws Exception {
        return barcodeWithPdf.getStringPDFBase64BarcodeQr(fileDest, code);
    }

    /**
     * Pdf list barcode EAN13 to base 64 string.
     *
     * @param codes
     *            the codes
     * @return the string PDF list barcode EAN 13
     * @throws Exception
     *             the exception
     */
    public static String pdfListBarcodeEAN13ToBase64String(List<String> codes) throws Exception {
        return barcodeWithPdf.getStringPDFBase64BarcodeEANCodes(codes);
    }

    /**
     * Pdf list barcode QR to base 64 string.
     *
     * @param fileDest
     *            the file dest
     * @param codes
     *            the codes
     * @return the string PDF list barcode QR
     * @throws Exception
     *             the exception
     */
    public static String pdfListBarcodeQrToBase64String(String fileDest, List<String> codes) throws Exception {
        return barcodeWithPdf.getStringPDFBase64BarcodeQrList(fileDest, codes);
    }

    /**
     * Pdf list barcode QR to base 64 string with float[] perCentArray, int
     * maxInPage, float moduleSize, Color color that can customize how barcode
     * list will show.
     *
     * @param fileDestPdf
     *            the file dest pdf
     * @param codes
     *            the codes
     * @param perCentArray
     *            the per cent array
     * @param maxInPage
     *            the max in page
     * @param moduleSize
     *            the module size
     * @param color
     *            the color
     * @param isText
     *            can hien ten thi set la true be false thi set la false
     * @return the string
     * @throws Exception
     *             the exception
     */
    public static String pdfListBarcodeQrToBase64String(String fileDestPdf, List<String> codes, float[] perCentArray, int maxInPage, float moduleSize, Color color, boolean isText)
            throws Exception {
        return barcodeWithPdf.getStringPDFBase64BarcodeQrList(fileDestPdf, codes, perCentArray, maxInPage, moduleSize, color, isText);
    }

    // Tao ma ngau nhien voi gioi han 9 chu so theo co che ma EAN13
    /**
     * Creates the barcode EAN13.
     *
     * @param date
     *            the date
     * @return the EAN13 code
     */
    public static String createBarcodeEAN13(Date date) {
        Random randomGenerator = new Random();
        // The time is in milliseconds, and intValue keeps only the low 32 bits, so the sum can
        // overflow and turn negative. That is why abs is taken below and n is checked for a
        // negative value.
        Long time = date.getTime();
        Random r = new Random();
        int low = 1000000000;
        int high = low + time.intValue();
        // If time.intValue() is zero, the bound is zero and nextInt throws
        // IllegalArgumentException.
        int n = r.nextInt(Math.abs(high - low)) + low;
        if (n < 0) {
            // If n is Integer.MIN_VALUE, negating it leaves it negative, and nextInt then throws.
            n = -n;
        }
        int randomInt = randomGenerator.nextInt(n);
        String code = Integer.toString(randomInt);
        // neu code _ len mat 9 so thi lap lai de lay ve 9 so (phong truong hop
        // thang long =)) )
        while (code.length() < 9) {
            // A number with fewer than 9 digits is written twice until it has at least 9. For
            // example, "1234" becomes "12341234" and then "1234123412341234".
            code = code + code;
        }
        // them 893 (Viet Nam) phia truoc code
        code = "893" + code.substring(0, 9);

        return code + calculateEANParity(code);
    }

    /**
     * Gan khoa code cho EAN13.
     *
     * @param code
     *            the code
     * @return the int
     */
    private static int calculateEANParity(String code) {
        int k, mul, total, n;
        mul = 3;
        total = 0;
        // Goes from the rightmost digit leftward, with weights 3, 1, 3, 1 and so on. Applying XOR
        // 2 to the weight swaps it between 3 and 1.
        for (k = code.length() - 1; k >= 0; k--) {
            // Subtracting 48, the code of '0', turns the digit character into its number.
            // Characters that are not digits give wrong values, and nothing here rejects them.
            n = code.charAt(k) - 48;
            total += mul * n;
            mul ^= 2;
        }
        // Gives the number that raises the total to the next multiple of 10. For a total of 87 the
        // result is 3; the outer mod 10 turns a total of 90 into 0 instead of 10.
        return (10 - total % 10) % 10;
    }
}
