/*
 * Encrypts or decrypts a byte array with a Blowfish cipher built on the first call's key; later
 * keys are ignored.
 */
package com.a.http;

import com.client.crypto.BlowfishCipher;

public final class PayloadCodec
{

    private BlowfishCipher cipher;

    public final byte[] crypt(byte data[], String key, boolean encode)
    {
        if(cipher == null)
            cipher = new BlowfishCipher(key);
        if(encode)
            return cipher.encrypt(data);
        else
            return cipher.decrypt(data);
    }

    public PayloadCodec()
    {
    }
}
