package valvivan.support.barcode;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.apache.commons.codec.binary.Base64;

/**
 * The Class CommonBarcode.
 */
public class CommonBarcode {

    /**
     * File to byte array.
     *
     * @param path
     *            the path
     * @return the bytes of the file
     * @throws FileNotFoundException
     *             when the file cannot be opened
     */
    public static byte[] fileToByteArray(String path) throws FileNotFoundException {
        // The stream is closed on every path, including a failed read.
        try (FileInputStream in = new FileInputStream(path)) {
            return in.readAllBytes();
        } catch (FileNotFoundException e) {
            // FileNotFoundException is an IOException, so it has to be caught first to come out
            // unwrapped under the declared type.
            throw e;
        } catch (IOException e) {
            // Callers declare FileNotFoundException alone, so a failed read goes up unchecked.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Encode image.
     *
     * @param bytes
     *            the bytes
     * @return the bytes as a Base64 string
     */
    public static String encodeImage(byte[] bytes) {
        return Base64.encodeBase64String(bytes);
    }
}
