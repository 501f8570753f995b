/*
 * Holds one 12-byte book level: a 4-byte little-endian price read with ByteUtil.readUnsignedIntLE,
 * followed by an 8-byte volume read with ByteCodec.readLongLong.
 */
package com.wellebex.quote.snapshot2;

import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.codec.bytes.ByteUtil;

/**
 * 盘口单档数据
 *
 */
public final class PriceLevel
{
	/**
	 * 价格
	 */
	private long price;

	/**
	 * 数量
	 */
	private long volume;

	public final long getPrice()
	{
		return price;
	}

	public final long getVolume()
	{
		return volume;
	}

	public PriceLevel(byte[] bytes, int offset)
	{
		price = (ByteUtil.readUnsignedIntLE(bytes, offset));

		offset += 4;

		volume = ByteCodec.readLongLong(bytes, offset);
	}
}
