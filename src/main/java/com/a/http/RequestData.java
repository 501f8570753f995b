package com.a.http;

/**
 * What RequestSender sends: the tag is the request text (its parameters, e.g.
 * "tc_service=...&..."), and the bytes that went out for it are reported back.
 */
public interface RequestData
{
    Object getTag();

    void onUpload(long bytes);
}
