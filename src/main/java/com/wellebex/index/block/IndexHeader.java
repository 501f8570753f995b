/*
 * Reads a 6-byte section header: a little-endian 2-byte code, masked to 0..65535, then a 4-byte
 * size.
 */
package com.wellebex.index.block;

import com.wellebex.codec.bytes.ByteUtil;

public final class IndexHeader
{
	/**
	 * 类型索引
	 */
	public int code;

	/**
	 * 字节长度
	 */
	public int size;

	public IndexHeader(byte[] bytes, int offset)
	{
		code = ByteUtil.readShortLE(bytes, offset);
		code &= 0xffff;

		size = ByteUtil.readIntLE(bytes, offset + 2);
	}
}
