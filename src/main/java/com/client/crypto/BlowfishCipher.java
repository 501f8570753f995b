package com.client.crypto;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Payload cipher of the TC_ENCRYPT requests and of answers whose ETag sets the encrypt flag: Blowfish
 * in ECB mode with PKCS#5 padding. The key is the MD5 digest of the key text (UTF-8; a null key counts
 * as empty), so any key text gives a 128-bit key.
 */
public final class BlowfishCipher
{
    private final SecretKeySpec keySpec;

    public BlowfishCipher(String key)
    {
        byte[] material;
        try
        {
            material = MessageDigest.getInstance("MD5").digest((key == null ? "" : key).getBytes("UTF-8"));
        }
        catch (Exception e)
        {
            throw new IllegalStateException(e);
        }
        keySpec = new SecretKeySpec(material, "Blowfish");
    }

    public final byte[] encrypt(byte[] data)
    {
        return run(Cipher.ENCRYPT_MODE, data);
    }

    /**
     * Returns null when the data is not a whole, well padded cipher text for this key.
     */
    public final byte[] decrypt(byte[] data)
    {
        return run(Cipher.DECRYPT_MODE, data);
    }

    private byte[] run(int mode, byte[] data)
    {
        if (data == null)
            return null;
        try
        {
            Cipher cipher = Cipher.getInstance("Blowfish/ECB/PKCS5Padding");
            cipher.init(mode, keySpec);
            return cipher.doFinal(data);
        }
        catch (GeneralSecurityException e)
        {
            return null;
        }
    }
}
