package valvivan.support.barcode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.krysalis.barcode4j.impl.upcean.EAN13Bean;
import org.krysalis.barcode4j.output.bitmap.BitmapCanvasProvider;
import org.krysalis.barcode4j.tools.UnitConv;

/**
 * The Class Barcode4jLib.
 */
public class Barcode4jLib {

    /** The resolution of the image, in dots per inch. */
    private static final int DPI = 150;

    /**
     * Gets the string image barcode EAN13.
     *
     * @param code
     *            the code
     * @return the PNG of the barcode, with its digits under the bars, as a Base64 string
     * @throws IOException
     *             Signals that an I/O exception has occurred.
     */
    public String getStringImageBarcodeEAN13(String code) throws IOException {
        // At 150 DPI two pixels are 2/150 inch, which in2mm turns into about 0.339 mm of module
        // width.
        EAN13Bean bean = new EAN13Bean();
        // Each module is two pixels wide.
        bean.setModuleWidth(UnitConv.in2mm(2.0f / DPI));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // One bit per pixel and no anti-aliasing keep every pixel black or white; orientation 0
        // leaves the bars upright.
        BitmapCanvasProvider canvas = new BitmapCanvasProvider(out, "image/x-png", DPI, BufferedImage.TYPE_BYTE_BINARY, false, 0);
        bean.generateBarcode(canvas, code);
        // finish writes the PNG into out, so the bytes are read only after it.
        canvas.finish();
        return CommonBarcode.encodeImage(out.toByteArray());
    }
}
