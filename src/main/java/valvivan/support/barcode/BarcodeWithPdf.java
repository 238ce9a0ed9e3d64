package valvivan.support.barcode;

import com.itextpdf.barcodes.BarcodeEAN;
import com.itextpdf.barcodes.BarcodeQRCode;
import com.itextpdf.barcodes.qrcode.EncodeHintType;
import com.itextpdf.barcodes.qrcode.ErrorCorrectionLevel;
import com.itextpdf.kernel.color.Color;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfWriter;
import com.itextpdf.layout.Document;
import com.itextpdf.layout.border.Border;
import com.itextpdf.layout.element.AreaBreak;
import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.Image;
import com.itextpdf.layout.element.Table;
import com.itextpdf.layout.property.UnitValue;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Class BarcodeWithPdf.
 */
public class BarcodeWithPdf {


	/**
	 * Gets the string PDF base 64 barcode EAN code.
	 *
	 * @param code the code
	 * @return the string PDF base 64 barcode EAN code
	 * @throws Exception the exception
	 */
	public String getStringPDFBase64BarcodeEANCode(String code) throws Exception {

		// The code is joined straight into the path, so a code holding separators or ".." could
		// point outside the folder. The check below rejects that before anything is created.
		final String fileDestPdf = "data/app/services/"+code+".pdf";
		// Must run before mkdirs and the PdfWriter, otherwise a path outside the folder would
		// already be written before it was rejected.
		checkInsideFolder("data/app/services", fileDestPdf);

		File file = new File(fileDestPdf);
		// The PdfWriter fails if the parent folder is missing, so the folder is created first.
		// This returns quietly if the folder already exists.
		file.getParentFile().mkdirs();

		PdfDocument pdfDoc = new PdfDocument(new PdfWriter(fileDestPdf));

		Document doc = new Document(pdfDoc);
		try {
			Table table = new Table(5);
			table.addCell(createBarcodeEAN(code, pdfDoc));
			doc.add(table);
		} finally {
			// Closing the document flushes and closes the PDF, so the bytes on disk are complete only
			// after this line. Reading the file earlier would return a truncated PDF. It runs in
			// finally, so a code that fails to encode still closes the file before the error goes up.
			doc.close();
		}

		byte[] buf = CommonBarcode.fileToByteArray(fileDestPdf);
		// The file is removed as soon as its bytes are read, so no PDFs pile up on disk.
		file.delete();
		return CommonBarcode.encodeImage(buf);
	}

	/**
	 * Gets the string PDF base 64 barcode qr.
	 *
	 * @param fileDestPdf the file dest pdf
	 * @param code the code
	 * @return the string PDF base 64 barcode qr
	 * @throws Exception the exception
	 */
	public String getStringPDFBase64BarcodeQr(String fileDestPdf, String code) throws Exception {

		// The caller supplies fileDestPdf and it is not checked against any folder. A path with no
		// parent folder is made absolute first, so the file goes into the working folder.
		File file = new File(fileDestPdf);
		file.getAbsoluteFile().getParentFile().mkdirs();

		PdfDocument pdfDoc = new PdfDocument(new PdfWriter(fileDestPdf));

		Document doc = new Document(pdfDoc);
		try {
			Table table = new Table(UnitValue.createPercentArray(new float[] { 2, 2, 2, 2, 2 }));
			// The cell is pinned to a fixed spot at x=10, y=780 on the page instead of flowing inside
			// the table.
			table.addCell(createBarcodeQr(code,pdfDoc,10,780));

			doc.add(table);
		} finally {
			doc.close();
		}

		byte[] buf = CommonBarcode.fileToByteArray(fileDestPdf);
		file.delete();
		return CommonBarcode.encodeImage(buf);
	}

	/**
	 * Gets the string PDF base 64 barcode qr list.
	 *
	 * @param fileDestPdf the file dest pdf
	 * @param codes the codes
	 * @return the string PDF base 64 barcode qr list
	 * @throws Exception the exception
	 */
	public String getStringPDFBase64BarcodeQrList(String fileDestPdf, List<String> codes) throws Exception {

		File file = new File(fileDestPdf);
		file.getAbsoluteFile().getParentFile().mkdirs();

		PdfDocument pdfDoc = new PdfDocument(new PdfWriter(fileDestPdf));

		Document doc = new Document(pdfDoc);
		try {
			Table table = new Table(UnitValue.createPercentArray(new float[] { 3, 7 }));

			// Each code uses two cells, the QR image and its text, so each row of the 3:7 table holds
			// one code.
			for(int i=0; i < codes.size(); i++) {
				// Starts a new page after every 7 codes. For example, 15 codes give pages of 7, 7 and
				// 1. The table built so far is added before the break, and a fresh table is started
				// after it.
				if(i%7 == 0 && i > 0) {
					doc.add(table);
					doc.add(new AreaBreak());
					table = new Table(UnitValue.createPercentArray(new float[] { 3, 7 }));
				}
				table.addCell(createBarcodeQr(codes.get(i), pdfDoc));
				table.addCell(createBarcodeQrString(codes.get(i),pdfDoc));
			}
			// Adds the last, partly filled table. With an empty list this adds an empty table and the
			// PDF still has one page.
			doc.add(table);
		} finally {
			doc.close();
		}

		byte[] buf = CommonBarcode.fileToByteArray(fileDestPdf);
		file.delete();
		return CommonBarcode.encodeImage(buf);
	}

	/**
	 * Gets the string PDF base 64 barcode qr list.
	 *
	 * @param fileDestPdf the file dest pdf
	 * @param codes the codes
	 * @param perCentArray the per cent array
	 * @param maxInPage the max in page
	 * @param moduleSize the module size
	 * @param color the color
	 * @param isText 1: incl text below barcode
	 * @return the string PDF base 64 barcode qr list
	 * @throws Exception the exception
	 */
	public String getStringPDFBase64BarcodeQrList(String fileDestPdf, List<String> codes, float[] perCentArray, int maxInPage, float moduleSize, Color color, boolean isText) throws Exception {

		File file = new File(fileDestPdf);
		file.getAbsoluteFile().getParentFile().mkdirs();

		PdfDocument pdfDoc = new PdfDocument(new PdfWriter(fileDestPdf));

		Document doc = new Document(pdfDoc);
		try {
			Table table = new Table(UnitValue.createPercentArray(perCentArray));

			// With maxInPage of zero or less the list is never split, and every code goes into one
			// table that flows across pages as needed.
			for(int i=0; i < codes.size(); i++) {
				if(maxInPage > 0) {
					// eg. 7 ==> max 7 codes a page
					if(i > 0 && i % maxInPage == 0) {
						doc.add(table);
						doc.add(new AreaBreak());
						table = new Table(UnitValue.createPercentArray(perCentArray));
					}

				}
				table.addCell(createBarcodeQr(codes.get(i), pdfDoc, moduleSize, color));
				// With text on, each code uses two cells, so perCentArray needs an even number of
				// columns to keep an image and its text on the same row.
				if (isText) {
					table.addCell(createBarcodeQrString(codes.get(i), pdfDoc));
				}
			}
			doc.add(table);
		} finally {
			doc.close();
		}

		byte[] buf = CommonBarcode.fileToByteArray(fileDestPdf);
		file.delete();
		return CommonBarcode.encodeImage(buf);
	}

	/**
	 * Gets the string PDF base 64 barcode EAN codes.
	 *
	 * @param code the code
	 * @return the string PDF base 64 barcode EAN codes
	 * @throws Exception the exception
	 */
	public String getStringPDFBase64BarcodeEANCodes(List<String> code) throws Exception {
		// The first code names the file, so an empty list throws here before any file is made.
		final String fileDestPdf = "data/app/services/"+code.get(0)+".pdf";
		checkInsideFolder("data/app/services", fileDestPdf);

		File file = new File(fileDestPdf);
		file.getParentFile().mkdirs();

		PdfDocument pdfDoc = new PdfDocument(new PdfWriter(fileDestPdf));

		Document doc = new Document(pdfDoc);
		try {
			Table table = new Table(UnitValue.createPercentArray(new float[] { 2, 2, 2, 2, 2 }));

			for(int i=0; i < code.size(); i++) {

				// Starts a new page every 75 codes. With 5 columns that is 15 rows per page.
				if(i%75 == 0 && i > 0) {
					doc.add(table);
					doc.add(new AreaBreak());
					table = new Table(UnitValue.createPercentArray(new float[] { 2, 2, 2, 2, 2 }));
				}

				table.addCell(createBarcodeEAN(code.get(i), pdfDoc));
			}
			doc.add(table);
		} finally {
			doc.close();
		}

		byte[] buf = CommonBarcode.fileToByteArray(fileDestPdf);
		file.delete();
		return CommonBarcode.encodeImage(buf);
	}

    /**
     * Gets the string PDF base 64 barcode EAN codes.
     *
	 * @param fileDestPdf the file dest pdf
	 * @param code the code
	 * @param percentArray the percent array
	 * @param maxInPage the max in page
     * @return the string PDF base 64 barcode EAN codes
	 * @throws FileNotFoundException the file not found exception
     */
	public String getStringPDFBase64BarcodeEANCodes(String fileDestPdf, List<String> code, float[] percentArray, int maxInPage) throws FileNotFoundException {

        File file = new File(fileDestPdf);
        file.getAbsoluteFile().getParentFile().mkdirs();

        PdfDocument pdfDoc = new PdfDocument(new PdfWriter(fileDestPdf));

        Document doc = new Document(pdfDoc);
        try {
            Table table = new Table(UnitValue.createPercentArray(percentArray));

            for(int i=0; i < code.size(); i++) {

                if(maxInPage > 0) {
                	if(i%maxInPage == 0 && i > 0) {
						doc.add(table);
						doc.add(new AreaBreak());
                        table = new Table(UnitValue.createPercentArray(percentArray));
                	}
				}

                table.addCell(createBarcodeEAN(code.get(i), pdfDoc));
            }
            doc.add(table);
        } finally {
            doc.close();
        }

        byte[] buf = CommonBarcode.fileToByteArray(fileDestPdf);
        file.delete();
        return CommonBarcode.encodeImage(buf);
    }
	
	/**
	 * Checks that the given path resolves to a location inside the folder.
	 *
	 * @param folder the folder
	 * @param path the path
	 * @throws IOException if the path lies outside the folder
	 */
	private static void checkInsideFolder(String folder, String path) throws IOException {
		File base = new File(folder).getCanonicalFile();
		File target = new File(path).getCanonicalFile();
		// Both paths are made canonical first, so ".." parts and links are resolved before the
		// prefix test. The folder itself is rejected as well, because the target must be a file
		// inside it.
		if (!target.toPath().startsWith(base.toPath()) || target.equals(base)) {
			throw new IOException("Invalid barcode file name: " + path);
		}
	}

	/**
	 * Creates the barcode EAN.
	 *
	 * @param code the code
	 * @param pdfDoc the pdf doc
	 * @return the cell
	 */
	private Cell createBarcodeEAN(String code, PdfDocument pdfDoc) {
		BarcodeEAN barcode = new BarcodeEAN(pdfDoc);
		// EAN13 expects a 13-digit code. The code is passed as given, with no length or digit
		// check here.
		barcode.setCodeType(BarcodeEAN.EAN13);
		barcode.setCode(code);
		barcode.setBarHeight(20);

		// Auto scale is off, so the barcode keeps its natural size in the cell.
		Cell cell = new Cell().add(new Image(barcode.createFormXObject(null, null, pdfDoc)).setAutoScale(false));
		cell.setPaddingTop(10);
		cell.setPaddingRight(10);
		cell.setPaddingBottom(10);
		cell.setPaddingLeft(10);
		cell.setBorder(Border.NO_BORDER);
		return cell;
	}

	/**
	 * Creates the barcode QR.
	 *
	 * @param name the name
	 * @return the cell
	 */
	public Cell createBarcodeQr(String name, PdfDocument pdfDoc) {
		Map hintMap = new HashMap();
		hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
		hintMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");

		BarcodeQRCode barcodeQRCode = new BarcodeQRCode(name, hintMap);

		// Uses error correction level M and UTF-8, so non-ASCII text encodes correctly. Each
		// module is 2 units, and the image then scales to fit the cell.
		Cell cell = new Cell().add(new Image(barcodeQRCode.createFormXObject(null,2f,pdfDoc)).setAutoScale(true));
		cell.setPaddingTop(10);
		cell.setPaddingRight(10);
		cell.setPaddingBottom(10);
		cell.setPaddingLeft(10);
		cell.setBorder(Border.NO_BORDER);
		return cell;
	}
	
	/**
	 * Creates the barcode QR.
	 *
	 * @param name the name
	 * @param moduleSize the module size
	 * @param color the color
	 * @return the cell
	 */
	public Cell createBarcodeQr(String name, PdfDocument pdfDoc, float moduleSize, Color color) {
		Map hintMap = new HashMap();
		hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
		hintMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");

		BarcodeQRCode barcodeQRCode = new BarcodeQRCode(name, hintMap);

		// ket qua tra ve la barcode chi la hinh chu ko co ky tu
		Cell cell = new Cell().add(new Image(barcodeQRCode.createFormXObject(color, moduleSize, pdfDoc)).setAutoScale(true));

		cell.setPaddingTop(10);
		cell.setPaddingRight(10);
		cell.setPaddingBottom(10);
		cell.setPaddingLeft(10);
		cell.setBorder(Border.NO_BORDER);
		return cell;
	}



	/**
	 * Creates the barcode QR.
	 *
	 * @param content the content
	 * @param pdfDoc the pdf doc
	 * @return the cell
	 */
	public Cell createBarcodeQrString(String content, PdfDocument pdfDoc) {
		Cell cell = new Cell().add(content);
		cell.setPaddingTop(10);
		cell.setPaddingRight(10);
		cell.setPaddingBottom(10);
		cell.setPaddingLeft(10);
		cell.setBorder(Border.NO_BORDER);
		return cell;
	}
	
	/**
	 * Creates the barcode QR.
	 *
	 * @param name the name
	 * @param pdfDoc the pdf doc
	 * @param x the x
	 * @param y the y
	 * @return the cell
	 */
	private Cell createBarcodeQr(String name,PdfDocument pdfDoc,float x,float y) {
		// No hints are passed here, so the library's default error correction and character set
		// apply, unlike the other QR cells.
		BarcodeQRCode barcodeQRCode = new BarcodeQRCode(name);

		Cell cell = new Cell().add(new Image(barcodeQRCode.createFormXObject(null,1.5f,pdfDoc)).setAutoScale(false));
		cell.setFixedPosition(x, y,50);
		cell.setBorder(Border.NO_BORDER);
		return cell;
	}
	
	/**
	 * Process.
	 *
	 * @param old the old
	 * @param code the code
	 * @return the buffered image
	 */
	private BufferedImage process(BufferedImage old, String code) {
		// Adds 15 pixels below the image to leave room for the text line.
		BufferedImage t = new BufferedImage(old.getWidth(), old.getHeight()
				+ 15, BufferedImage.TYPE_INT_ARGB);
		t.getGraphics().drawImage(old, 0, 0, null);
		Font font = new Font("Times New Roman", Font.PLAIN, 11);
		Graphics g = t.getGraphics();
		g.setPaintMode();
		g.setFont(font);
		g.setColor(java.awt.Color.BLACK);
		// The y value is the text baseline, so text placed at the bottom edge hangs partly below
		// it. Letters that drop below the baseline get cut off.
		g.drawString(code, 0, t.getHeight());
		return t;
	}

}
