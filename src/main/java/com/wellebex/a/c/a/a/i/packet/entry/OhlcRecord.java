/*
 * Reads one 20-byte record of little-endian values: an int time, then open, high, low and close as
 * floats. If fewer than 20 bytes remain from offset, every field stays 0.
 */
package com.wellebex.a.c.a.a.i.packet.entry;

import com.wellebex.codec.bytes.ByteUtil;

public final class OhlcRecord
{
	/**
	 * 时间
	 */
	public int time;
	/**
	 * 开盘价
	 */
	public float open;
	/**
	 * 最高价
	 */
	public float high;
	/**
	 * 最低价
	 */
	public float low;
	/**
	 * 收盘价
	 */
	public float close;

	public OhlcRecord(byte[] data, int offset)
	{
		// 每条记录占20字节
		if (data == null || offset > data.length || (offset + 20) > data.length) { return; }
		// 成交日期
		time = ByteUtil.readIntLE(data, offset);
		offset += 4;
		// 开盘
		open = ByteUtil.readFloatLE(data, offset);
		offset += 4;
		// 最高
		high = ByteUtil.readFloatLE(data, offset);
		offset += 4;
		// 最低
		low = ByteUtil.readFloatLE(data, offset);
		// 收盘
		offset += 4;
		// Close is taken from the last four bytes, at the record's start + 16.
		close = ByteUtil.readFloatLE(data, offset);
	}
}
