package com.a.http;

/**
 * Told about one request of RequestSender: the error code and message (code 0 and "" when it went
 * well), the answer (data null on failure), and the size of the answer received.
 */
public interface ProgressListener
{
    void onError(int errorCode, String message);

    void onResponse(int requestId, byte[] data, boolean error);

    void onDownload(long bytes);
}
