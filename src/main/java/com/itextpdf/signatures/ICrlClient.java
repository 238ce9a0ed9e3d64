package com.itextpdf.signatures;

import java.security.cert.X509Certificate;
import java.util.Collection;

/**
 * Implement this if you want to provide your own CRL client.
 */
public interface ICrlClient {
    /**
     * Gets the CRL to complete the verification chain.
     *
     * @param checkCert the certificate for which we need to check if the certificate is revoked
     * @param url       the CRL url
     * @return a <CODE>Collection</CODE> of bytes. Each element has a CRL completing the verification chain.
     */
    Collection<byte[]> getEncoded(X509Certificate checkCert, String url);
}
