package com.itextpdf.signatures;

import com.itextpdf.kernel.pdf.PdfDictionary;

import java.io.InputStream;
import java.security.GeneralSecurityException;

/**
 * An interface that will abstract the signing of the PDF.
 */
public interface IExternalSignatureContainer {
    /**
     * Modify the signing dictionary if needed.
     *
     * @param signDic a PdfDictionary
     */
    void modifySigningDictionary(PdfDictionary signDic);

    /**
     * Signs the document bytes and returns the signed bytes.
     *
     * @param data bytes to be signed
     * @return the signed bytes
     */
    byte[] sign(InputStream data) throws GeneralSecurityException;
}
