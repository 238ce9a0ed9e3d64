package com.itextpdf.signatures;

import org.bouncycastle.tsp.TimeStampTokenInfo;

/**
 * Optional interface which can be implemented by users wishing to inspect the TimeStampTokenInfo.
 */
public interface ITSAInfoBouncyCastle {
    /**
     * Inspect a TimeStampTokenInfo value.
     * @param info the TimeStampTokenInfo from a timestamp server response.
     */
    void inspectTimeStampTokenInfo(TimeStampTokenInfo info);
}
