/*
 * Tests GeneralBarcode's QR images, EAN-13 images and PDFs by reading each output back. Images are
 * decoded with ZXing, and PDFs are parsed with OpenPDF to count pages and pull out their text.
 * Files go in a JUnit temporary folder, except where a test checks the library's own services
 * folder or a bare file name in the working directory. The helpers build code lists whose text can
 * be found on a page by index.
 */
package valvivan.support.barcode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.itextpdf.kernel.color.Color;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GeneralBarcodeTest {

    /**
     * Digits 893456789012 with check digit 0: weighting them 1,3,1,3… gives
     * 8+27+3+12+5+18+7+24+9+0+1+6 = 120, so the check digit is 0.
     */
    private static final String EAN = "8934567890120";

    /**
     * Used with accented text such as "Mã số 1", which the tests expect to decode back unchanged.
     */
    private static final Map<EncodeHintType, Object> HINTS = Map.of(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H, EncodeHintType.CHARACTER_SET, "UTF-8");

    /**
     * JUnit gives each test its own fresh folder and deletes it afterwards.
     */
    @TempDir
    Path dir;

    /**
     * MultiFormatReader tries every supported format, so this helper reads both QR and EAN-13
     * images. It throws NotFoundException when it finds no barcode.
     */
    private static String decode(byte[] image) throws Exception {
        BufferedImage picture = ImageIO.read(new ByteArrayInputStream(image));
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(picture)))).getText();
    }

    private static PdfReader pdf(String base64) throws IOException {
        return new PdfReader(Base64.getDecoder().decode(base64));
    }

    /** The page's text, without the spaces that come between the digits of an EAN-13 barcode. */
    private static String text(PdfReader reader, int page) throws Exception {
        return new PdfTextExtractor(reader).getTextFromPage(page).replace(" ", "");
    }

    /**
     * With ean false the codes are "code0", "code1" and so on, so a test can look for code i by
     * its position.
     */
    private static List<String> codes(int count, boolean ean) {
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            codes.add(ean ? GeneralBarcode.createBarcodeEAN13(new Date()) : "code" + i);
        }
        return codes;
    }

    /**
     * Points into an "out" subfolder of the temporary folder.
     */
    private String file(String name) {
        return dir.resolve("out").resolve(name).toString();
    }

    @Test
    void qrImageFileIsReadBack() throws Exception {
        String file = dir.resolve("qr.png").toString();
        GeneralBarcode.imageBarcodeQrToFile("hello file", file, null, null, 200, 200);
        assertEquals("hello file", GeneralBarcode.readBarcodeQrFromFile(file));
    }

    @Test
    void readingAnImageWithoutQrThrows() throws Exception {
        File file = dir.resolve("blank.png").toFile();
        // A new TYPE_INT_RGB image is all black and holds no barcode.
        ImageIO.write(new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB), "png", file);
        assertThrows(NotFoundException.class, () -> GeneralBarcode.readBarcodeQrFromFile(file.getPath()));
    }

    @Test
    void qrImageBytesDecodeToTheText() throws Exception {
        // Calls the overload with a null format and no hints, then the one with "png" and HINTS.
        assertEquals("bytes", decode(GeneralBarcode.imageBarcodeQrToByte("bytes", null, 150, 150)));
        assertEquals("Mã số 1", decode(GeneralBarcode.imageBarcodeQrToByte("Mã số 1", "png", 150, 150, HINTS)));
    }

    @Test
    void qrImageBase64DecodesToTheText() throws Exception {
        assertEquals("base64", decode(Base64.getDecoder().decode(GeneralBarcode.imageBarcodeQrToBase64String("base64", null, 150, 150))));
        assertEquals("Mã số 2", decode(Base64.getDecoder().decode(GeneralBarcode.imageBarcodeQrToBase64String("Mã số 2", "png", 150, 150, HINTS))));
    }

    @Test
    void ean13ImageDecodesToTheCode() throws Exception {
        assertEquals(EAN, decode(Base64.getDecoder().decode(GeneralBarcode.imageBarcodeEAN13ToBase64String(EAN))));
    }

    @Test
    void ean13PdfIsWrittenInsideTheServicesFolderOnly() throws Exception {
        PdfReader reader = pdf(GeneralBarcode.pdfBarcodeEAN13ToBase64String(EAN));
        assertEquals(1, reader.getNumberOfPages());
        assertTrue(text(reader, 1).contains(EAN));
        // The library's PDF for EAN must not be left in its services folder once it has been read.
        assertFalse(new File("data/app/services/" + EAN + ".pdf").exists());
        // A code that climbs out of the folder must fail with IOException and leave no file one
        // level up.
        assertThrows(IOException.class, () -> GeneralBarcode.pdfBarcodeEAN13ToBase64String("../escaped"));
        assertFalse(new File("data/app/escaped.pdf").exists());
    }

    @Test
    void qrPdfWithABareFileNameHasOnePage() throws Exception {
        try {
            PdfReader reader = pdf(GeneralBarcode.pdfBarcodeQrToBase64String("qr-test.pdf", "hello"));
            assertEquals(1, reader.getNumberOfPages());
        } finally {
            // Deleted in finally, because this call writes to the working directory and not to the
            // temporary folder.
            new File("qr-test.pdf").delete();
        }
    }

    @Test
    void ean13ListPdfStartsANewPageAfter75Codes() throws Exception {
        // With 76 codes, index 74 (the 75th code) is still on page 1 and index 75 is alone on page
        // 2.
        List<String> codes = codes(76, true);
        PdfReader reader = pdf(GeneralBarcode.pdfListBarcodeEAN13ToBase64String(codes));
        assertEquals(2, reader.getNumberOfPages());
        assertTrue(text(reader, 1).contains(codes.get(74)));
        assertEquals(codes.get(75), text(reader, 2).trim());
    }

    @Test
    void ean13ListPdfTakesTheCallersLayout() throws Exception {
        List<String> codes = codes(7, true);
        // Seven codes at three per page lay out as 3, 3 and 1, so page 3 holds only codes.get(6).
        PdfReader reader = pdf(new BarcodeWithPdf().getStringPDFBase64BarcodeEANCodes(file("ean.pdf"), codes, new float[] { 1, 1, 1 }, 3));
        assertEquals(3, reader.getNumberOfPages());
        assertEquals(codes.get(6), text(reader, 3).trim());
    }

    @Test
    void qrListPdfHasSevenCodesAPage() throws Exception {
        // Fifteen codes at seven per page lay out as 7, 7 and 1: page 2 ends with code13 and page
        // 3 has code14 alone.
        PdfReader reader = pdf(GeneralBarcode.pdfListBarcodeQrToBase64String(file("list.pdf"), codes(15, false)));
        assertEquals(3, reader.getNumberOfPages());
        assertTrue(text(reader, 2).contains("code13"));
        assertEquals("code14", text(reader, 3).trim());
        // An empty list still yields a one-page PDF.
        assertEquals(1, pdf(GeneralBarcode.pdfListBarcodeQrToBase64String(file("empty.pdf"), List.of())).getNumberOfPages());
    }

    @Test
    void qrListPdfTakesTheCallersLayout() throws Exception {
        // Two per page with labels shown: three codes split 2 and 1, so "code2" is alone on page
        // 2.
        PdfReader split = pdf(GeneralBarcode.pdfListBarcodeQrToBase64String(file("text.pdf"), codes(3, false), new float[] { 1, 2 }, 2, 3f, Color.BLUE, true));
        assertEquals(2, split.getNumberOfPages());
        assertEquals("code2", text(split, 2).trim());
        // With 0 in place of 2 the three codes stay on one page, and with false no text appears on
        // it.
        PdfReader whole = pdf(GeneralBarcode.pdfListBarcodeQrToBase64String(file("bare.pdf"), codes(3, false), new float[] { 1, 1, 1 }, 0, 3f, null, false));
        assertEquals(1, whole.getNumberOfPages());
        assertEquals("", text(whole, 1).trim());
    }

    @Test
    void createdEan13HasPrefixAndValidCheckDigit() {
        String code = GeneralBarcode.createBarcodeEAN13(new Date());
        assertTrue(code.matches("893\\d{10}"), code);
        // Sums the digits with weights 1 and 3 in turn, counting the check digit, so a valid code
        // gives a multiple of 10.
        int sum = 0;
        for (int i = 0; i < 13; i++) {
            sum += (code.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        }
        assertEquals(0, sum % 10, code);
    }
}
