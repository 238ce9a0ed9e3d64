import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import valvivan.support.barcode.GeneralBarcode;

/**
 * Uses the library as a caller would. Run it from the project's root as the README shows; it writes
 * under data/.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // createDirectories does nothing when data/ already exists, so the example can be run
        // again.
        Files.createDirectories(Path.of("data"));
        GeneralBarcode.imageBarcodeQrToFile("Hello, barcode", "data/example-qr.png", null, null, 200, 200);
        System.out.println("QR code written to data/example-qr.png reads back as: " + GeneralBarcode.readBarcodeQrFromFile("data/example-qr.png"));

        // The new code is 13 digits starting with 893 and ends in a valid check digit.
        String code = GeneralBarcode.createBarcodeEAN13(new Date());
        String png = GeneralBarcode.imageBarcodeEAN13ToBase64String(code);
        System.out.println("New EAN-13 code: " + code + " (its PNG as Base64: " + png.length() + " characters)");

        String pdf = GeneralBarcode.pdfListBarcodeQrToBase64String("data/app/services/example-list.pdf", List.of("first", "second", "third"));
        // The library removes its own PDF once it is read, so the example keeps the returned copy.
        Files.write(Path.of("data/example-list.pdf"), Base64.getDecoder().decode(pdf));
        System.out.println("PDF of three QR codes: data/example-list.pdf (Base64 length " + pdf.length() + ")");
    }
}
