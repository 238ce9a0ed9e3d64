package com.itextpdf.signatures;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

/**
 * Interface that is used for timestamping an existing signature.
 */
public interface ITSAClient {
    /**
     * Gets the Message digest to digest the data imprint
     *
     * @return the Message digest
     */
    MessageDigest getMessageDigest() throws GeneralSecurityException;

    /**
     * Get the time stamp token.
     *
     * @param imprint the message digest data imprint
     * @return The encoded DER
     */
    byte[] getTimeStampToken(byte[] imprint) throws Exception;

    /**
     * Reports how many bytes a time stamp token from this client is expected to take, so that much
     * room can be reserved for it before the token exists.
     */
    int getTokenSizeEstimate();
}
