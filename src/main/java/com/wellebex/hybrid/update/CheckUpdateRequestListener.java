/*
 * Forwards the callbacks of the check and download requests to UpdateAndCheckService. It also
 * records the Content-Length header as the expected size, which the data handler later compares
 * with the number of bytes received.
 */
package com.wellebex.hybrid.update;

import org.apache.http.Header;

/**
 * Check response
 *
 */
class CheckUpdateRequestListener implements HsRequestListener {
    private final UpdateAndCheckService service;

    CheckUpdateRequestListener(UpdateAndCheckService service) {
        this.service = service;
    }

    @Override
    public void onData(byte[] pData) {
        service.hsCheckUpdateListenerOnData(pData);
    }

    @Override
    public void onProgress(long pRecved, long pTotal) {
        service.hsCheckUpdateListenerOnProgress(pRecved, pTotal);
    }

    @Override
    public void onError(Object pObj) {
        service.hsCheckUpdateListenerOnError(pObj);
    }

    @Override
    public void onHeaderData(Header[] pHeaders) {
        for (int i = 0; i < pHeaders.length; i++) {
            Header temp = pHeaders[i];
            // Header names match without regard to case, and only the first Content-Length header
            // is used; a value that is not a number makes parseInt throw NumberFormatException.
            if (temp.getName().equalsIgnoreCase("Content-Length")) {
                String fileLength = temp.getValue();
                service.mTotalFileSize = Integer.parseInt(fileLength);
                break;
            }
        }
    }
}
