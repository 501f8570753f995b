/*
 * Inflates zlib-compressed payloads in 1 KB chunks into a reusable output stream; inflate is
 * synchronized because the buffer, the Inflater and the stream are shared between calls.
 */
package com.wellebex.sdk.net.impl.util;

import java.io.ByteArrayOutputStream;
import java.util.zip.Inflater;

/**
 * 报文解压处理
 */
public final class Decompressor {

	/**
	 * 解压时使用的字节缓存
	 */
	private byte[] buffer = null;

	/**
	 * Inflater
	 */
	private Inflater inflater = null;

	/**
	 * 解压结果的输出流
	 */
	ByteArrayOutputStream output = null;

	/**
	 * 构造块儿解码初始化
	 */
	public Decompressor() {
		buffer = new byte[1024];
		inflater = new Inflater();
		output = new ByteArrayOutputStream();
	}

	/**
	 * 解压
	 * 
	 * @param content
	 *            待解压内容
	 * @return 结果
	 * @throws Exception
	 *             异常信息
	 */
	public final synchronized byte[] inflate(byte[] content) throws Exception {
		// Reset first so leftover state from an earlier call cannot leak into this one.
		inflater.reset();
		inflater.setInput(content);
		try {
			do {
				if (inflater.finished() == true)
					break;
				int temp = inflater.inflate(buffer);
				// Zero bytes with input used up but the stream unfinished means truncated data;
				// zero bytes with neither input nor dictionary needed simply loops again.
				if (temp == 0) {
					if (inflater.needsInput() == true) {
						if (inflater.finished() == false)
							throw new Exception("Incomplete Data");
						break;
					}
					if (inflater.needsDictionary() == true)
						throw new Exception("Need Dictionary");
				}
				output.write(buffer, 0, temp);
			} while (true);
			byte[] result = output.toByteArray();
			inflater.reset();
			output.reset();
			return result;
		} catch (Exception e) {
			// A failed Inflater is ended and replaced, the stream is cleared, and the error is
			// rethrown as a plain Exception carrying only the message.
			inflater.end();
			inflater = new Inflater();
			output.reset();
			throw new Exception(e.getMessage());
		}
	}
}
