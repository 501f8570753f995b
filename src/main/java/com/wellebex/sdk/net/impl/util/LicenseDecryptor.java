/*
 * Decrypts license bytes. After ByteDecoder decodes them, the block-aligned part is decrypted with
 * Blowfish in ECB mode without padding, falling back to LegacyCipher when the provider lacks
 * Blowfish. The trailing bytes are restored by XOR. decrypt wraps this and turns any failure into
 * null.
 */
package com.wellebex.sdk.net.impl.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

/**
 * 许可证书解码
 */
public final class LicenseDecryptor {

	/**
	 * Blowfish密钥
	 */
	private static byte[] key = new byte[] { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
			0x00, 0x00, 0x00, 0x00 };

	/**
	 * 密钥规范
	 */
	private static SecretKeySpec keySpec;

	/**
	 * 加密处理
	 */
	private static Cipher cipher;

	/**
	 * 分段解密数组
	 * 
	 * @param content
	 *            待解密的内容
	 * @return 解码普通数组
	 * @throws InvalidKeyException
	 *             无效的密钥异常
	 * @throws BadPaddingException
	 *             错误的条件异常
	 * @throws IllegalBlockSizeException
	 *             无效的块儿长度
	 * @throws NoSuchPaddingException
	 *             无条件异常
	 */
	private static byte[] decryptBlock(byte[] content) throws InvalidKeyException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {

		byte[] tmpArray = ByteDecoder.decode(content);
		// 检查可能的分割需求
		int decodeLength = tmpArray.length;
		// Blowfish works on 8-byte blocks, so only the largest multiple of 8 is decrypted; for
		// example, 21 decoded bytes give remainder 5 and 16 decrypted bytes.
		int remainder = decodeLength % 8;
		byte[] tmpArray2 = new byte[decodeLength - remainder];
		System.arraycopy(tmpArray, 0, tmpArray2, 0, tmpArray2.length);

		byte[] decryptedArray = null;

		// 不支持Blowfish算法时使用备用实现
		try {
			keySpec = new SecretKeySpec(key, "Blowfish");
			cipher = Cipher.getInstance("Blowfish/ECB/NoPadding");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			decryptedArray = cipher.doFinal(tmpArray2);
		} catch (NoSuchAlgorithmException e) {
			ThrowableExtension.printStackTrace(e);
			LegacyCipher legacyCipher = new LegacyCipher();
			legacyCipher.init(false, key);
			decryptedArray = legacyCipher.decrypt(tmpArray2);
		}

		// The result keeps the full decoded length, and the loop below fills the tail bytes that
		// lie beyond the decrypted part.
		byte[] prevArray = new byte[decodeLength];
		System.arraycopy(decryptedArray, 0, prevArray, 0, decryptedArray.length);
		// 补位还原
		for (int x = remainder, index = decodeLength - x; x > 0; x--, index++) {
			// Each tail byte is XORed with remainder + 0x4c; for remainder 5 that is 0x51, applied
			// to the bytes at indices 16 to 20.
			byte signum = (byte) (remainder + 0x4c);
			prevArray[index] = (byte) (signum ^ tmpArray[index]);
		}

		return prevArray;
	}

	/**
	 * 解密方法
	 * 
	 * @param content
	 *            待解密内容
	 * @return 解密串(失败时为null)
	 */
	public static String decrypt(byte[] content) {
		byte[] bytes = null;
		try {
			bytes = LicenseDecryptor.decryptBlock(content);
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		// The String uses the platform default charset; callers must handle null.
		return bytes != null ? new String(bytes) : null;
	}
}
