/*
 * Encrypts a byte array with AES-CBC without padding, zero-filling the input up to a 16-byte
 * multiple itself, and returns the ciphertext, or null if any of the caught crypto exceptions is
 * thrown.
 */
package com.wellebex.winner.tools;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesNoPaddingEncryptor {

    public static byte[] encryptAesNoPadding(byte[] inBuf, byte[] keyBuf) {
        try {
            SecretKeySpec skeySpec = new SecretKeySpec(keyBuf, "AES");
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/CBC/NoPadding");
            // The key bytes also serve as the IV, which CBC requires to be 16 bytes long, so only
            // a 16-byte key works; a 24- or 32-byte key fails init and the method returns null.
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(keyBuf));

            // pad with zeros up to a multiple of the block size
            int x = inBuf.length % 16;
            // Example: a 20-byte input gives x 4 and step 12, so a 32-byte copy ending in zeros is
            // encrypted; a 32-byte input gives x 0 and is used unchanged, and step's value of 16
            // is ignored.
            int step = 16 - x;
            byte[] b;
            if (x != 0) {
                byte[] temp = new byte[inBuf.length + step];
                System.arraycopy(inBuf, 0, temp, 0, inBuf.length);
                b = temp;
            } else {
                b = inBuf;
            }
            byte[] enc = cipher.doFinal(b);
            return enc;
        } catch (NoSuchAlgorithmException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (NoSuchPaddingException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (InvalidKeyException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (IllegalBlockSizeException e) {
            ThrowableExtension.printStackTrace(e);
        } catch (BadPaddingException e) {
            ThrowableExtension.printStackTrace(e);
        }catch (InvalidAlgorithmParameterException e) {
            ThrowableExtension.printStackTrace(e);
        }
        return null;
    }

}
