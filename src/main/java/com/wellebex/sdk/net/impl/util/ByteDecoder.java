package com.wellebex.sdk.net.impl.util;

import android.util.Base64;

/**
 * 许可文件内容为Base64文本，解密前先还原为字节
 */
final class ByteDecoder {

	private ByteDecoder() {
	}

	/**
	 * @param content
	 *            Base64文本的字节
	 * @return 原始字节
	 */
	static byte[] decode(byte[] content) {
		return Base64.decode(content, Base64.DEFAULT);
	}
}
