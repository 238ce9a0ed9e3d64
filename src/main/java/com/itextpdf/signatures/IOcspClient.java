package com.itextpdf.signatures;

import java.security.cert.X509Certificate;

/**
 * Interface that defines an OCSP client.
 */
public interface IOcspClient {
    /**
     * Gets an OCSP response.
     *
     * @param checkCert  a certificate
     * @param rootCert   the parent certificate
     * @param url        to get the verification. It it's null it will be taken
     *                   from the check cert or from other implementation specific source
     * @return a byte array with the validation or null if the validation could not be obtained
     */
    byte[] getEncoded(X509Certificate checkCert, X509Certificate rootCert, String url);
}
