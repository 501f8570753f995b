package com.wellebex.hybrid.update;

import org.apache.http.Header;

/**
 * Told what becomes of an HsRequest: its headers, its progress, its body, or an error.
 */
public interface HsRequestListener {

    /**
     * The whole body of a successful (200) response.
     */
    void onData(byte[] pData);

    /**
     * @param pRecved bytes read in the last chunk
     * @param pTotal length of the body, negative when the server sends none
     */
    void onProgress(long pRecved, long pTotal);

    /**
     * @param pObj the error: the HTTP status as text, "Timeout", or a message
     */
    void onError(Object pObj);

    void onHeaderData(Header[] pHeaders);
}
