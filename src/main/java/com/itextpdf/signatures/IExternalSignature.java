package com.itextpdf.signatures;

import java.security.GeneralSecurityException;

/**
 * An interface to make it easier to sign document externally.
 * This interface can be used to pass in an external signature to an instance of
 * SignerContainer.
 */
public interface IExternalSignature {
    /**
     * Signs with the specified message.
     *
     * @param message the message to sign, in bytes
     * @return the signed message, in bytes
     */
    byte[] sign(byte[] message) throws GeneralSecurityException;

    /**
     * Gets the hash algorithm.
     *
     * @return the hash algorithm (e.g. "SHA-1", "SHA-256,..."))
     */
    String getHashAlgorithm();

    /**
     * Gets the encryption algorithm.
     *
     * @return the encryption algorithm (e.g. "DSA", "RSA")
     */
    String getEncryptionAlgorithm();
}
