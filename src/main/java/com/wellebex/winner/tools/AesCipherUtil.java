/*
 * Encrypts strings with AES in ECB mode with PKCS5 padding and returns Base64 text, using the
 * UTF-8 bytes of a given string as the key. The constructor prepares one cipher for each
 * direction, and encrypt reuses the encrypting cipher on every call.
 */
package com.wellebex.winner.tools;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipherUtil {

	private Cipher encryptCipher = null;
	private Cipher decryptCipher = null;

	/**
	 * 设置 Key值,初始化 加密,解密的对象
	 * 
	 * @param aKey
	 * @throws InvalidKeyException
	 * @throws NoSuchAlgorithmException
	 * @throws NoSuchPaddingException
	 * @throws UnsupportedEncodingException
	 */
	public AesCipherUtil(String aKey) throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {
		// The key's UTF-8 length must be 16, 24 or 32 bytes for AES, or init throws
		// InvalidKeyException; for example, 16 ASCII characters give a 128-bit key.
		byte[] key = aKey.getBytes("UTF-8");
		SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");

		encryptCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		decryptCipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

		IvParameterSpec iv = new IvParameterSpec(key);
		encryptCipher.init(Cipher.ENCRYPT_MODE, skeySpec);
		decryptCipher.init(Cipher.DECRYPT_MODE, skeySpec);

	}

	/**
	 * 进行加密操作,encrypt conversion plaintext to ciphertext
	 * 
	 * @param text
	 * 
	 * @return cipher_text
	 * @throws UnsupportedEncodingException
	 * @throws BadPaddingException
	 * @throws IllegalBlockSizeException
	 */
	public final String encrypt(String text) throws UnsupportedEncodingException, BadPaddingException, IllegalBlockSizeException {
		// Padding brings the input up to a whole number of 16-byte blocks, so a 5-byte text gives
		// one block, which encodes to 24 Base64 characters; NO_WRAP already leaves out line
		// breaks.
		byte[] encryptedTextBytes = encryptCipher.doFinal(text.getBytes("UTF-8"));
		String result = Base64.encodeToString(encryptedTextBytes, Base64.NO_WRAP);
		result = result.replaceAll("\r\n", "");
		return result;

	}

}
