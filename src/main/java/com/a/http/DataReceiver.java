package com.a.http;

/**
 * Receives the answer of a request: its id, the data (null on failure) and whether it failed.
 */
public interface DataReceiver extends DataCallback
{
    void onReceive(int requestId, byte[] data, boolean error);
}
