/*
 * Encrypts a UTF-8 string with AES in CBC mode with PKCS5 padding, under a caller-supplied key and
 * a fixed IV, and returns the ciphertext as Base64 text.
 */
package com.wellebex.winner.tools;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesEncryptor {

    /**
     * Its bytes in the platform default charset are the IV on every call, so the same input and
     * key always give the same output; CBC requires exactly 16 IV bytes.
     */
    private static String iv = "ea8a706c4c34a168";

    public static String encrypt(String input, String key) throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
                                                                  InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
                                                                  NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key's default-charset bytes are used directly, so they must total 16, 24 or 32 or
        // init throws InvalidKeyException.
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
        byte[] encrypted = cipher.doFinal(input.getBytes("utf-8"));
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

}
