package com.wellebex.sdk.net.impl.util;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Blowfish分组处理（ECB，按8字节分组，不足一组的尾部原样保留）。
 * <p>
 * 许可文件的解码使用；密钥由调用方给出，这里不带任何密钥。
 */
public final class LegacyCipher {

	/**
	 * 分组长度
	 */
	private static final int BLOCK_SIZE = 8;

	/**
	 * true为加密，false为解密
	 */
	private boolean encrypting;

	private SecretKeySpec keySpec;

	/**
	 * 初始化
	 * 
	 * @param encrypting
	 *            true为加密，false为解密
	 * @param key
	 *            密钥
	 */
	public final void init(boolean encrypting, byte[] key) {
		this.encrypting = encrypting;
		this.keySpec = new SecretKeySpec(key, "Blowfish");
	}

	/**
	 * 处理内容
	 * 
	 * @param content
	 *            待处理内容
	 * @return 处理结果（长度与内容相同）
	 */
	public final byte[] decrypt(byte[] content) {
		if (keySpec == null) {
			throw new IllegalStateException("LegacyCipher not initialised");
		}
		int whole = content.length - content.length % BLOCK_SIZE;
		byte[] result = new byte[content.length];
		try {
			Cipher cipher = Cipher.getInstance("Blowfish/ECB/NoPadding");
			cipher.init(encrypting ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, keySpec);
			if (whole > 0) {
				cipher.doFinal(content, 0, whole, result, 0);
			}
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
		System.arraycopy(content, whole, result, whole, content.length - whole);
		return result;
	}

	/**
	 * 处理内容并按平台字符集转为文本
	 */
	public final String decryptToString(byte[] content) {
		return new String(decrypt(content));
	}
}
