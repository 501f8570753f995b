package com.wellebex.sdk.message.impl.util;

import com.wellebex.sdk.net.impl.util.Decompressor;

/**
 * 消息体解码：带压缩标记（字段43）的消息体为deflate压缩数据，解压后使用。
 */
public final class BodyDecoder {

	/**
	 * 共用的解压器（inflate已同步）
	 */
	private static final Decompressor decompressor = new Decompressor();

	private BodyDecoder() {
	}

	/**
	 * 解压消息体
	 * 
	 * @param body
	 *            压缩的消息体
	 * @return 解压后的消息体
	 * @throws Exception
	 *             数据不是有效的压缩数据
	 */
	public static byte[] decode(byte[] body) throws Exception {
		return decompressor.inflate(body);
	}
}
