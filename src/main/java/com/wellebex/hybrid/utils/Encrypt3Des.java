package com.wellebex.hybrid.utils;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * Triple-DES for the values the framework stores on the device. The 24-byte key is derived from
 * the key text (SHA-256 of it, first 24 bytes); the cipher text is Base64.
 */
public class Encrypt3Des {

    public static String sEncryptKey1 = "";
    public static String sEncryptKey2 = "";

    private static final String ALGORITHM = "DESede/ECB/PKCS5Padding";

    private static SecretKey makeKey(String key) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(
                (key == null ? "" : key).getBytes("UTF-8"));
        byte[] keyBytes = new byte[24];
        System.arraycopy(digest, 0, keyBytes, 0, 24);
        return SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(keyBytes));
    }

    public static String encrypt(String value, String key) throws Exception {
        if (value == null) {
            return null;
        }
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, makeKey(key));
        return Base64.encodeToString(cipher.doFinal(value.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    /**
     * An empty value stays empty; a value that is not valid cipher text throws.
     */
    public static String decrypt(String value, String key) throws Exception {
        if (value == null || value.length() == 0) {
            return value;
        }
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, makeKey(key));
        return new String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), "UTF-8");
    }
}
