package com.itextpdf.signatures;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

/**
 * An interface to make it easier to sign documents externally.
 * This interface can be used to pass in an external digest to an instance of
 * SignerContainer.
 */
public interface IExternalDigest {
    /**
     * Gets the <CODE>MessageDigest</CODE> to digest the data imprint
     *
     * @param hashAlgorithm the hash algorithm
     * @return the <CODE>MessageDigest</CODE> object
     */
    MessageDigest getMessageDigest(String hashAlgorithm) throws GeneralSecurityException;
}
