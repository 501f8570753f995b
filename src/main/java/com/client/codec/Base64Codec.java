package com.client.codec;

import android.util.Base64;

/**
 * Base64 for request payloads (TC_REQDATA): standard alphabet with padding, on one line.
 */
public final class Base64Codec
{
    private Base64Codec()
    {
    }

    public static byte[] encode(byte[] data)
    {
        return Base64.encode(data, Base64.NO_WRAP);
    }
}
