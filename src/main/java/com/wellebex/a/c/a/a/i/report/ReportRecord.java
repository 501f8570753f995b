/*
 * Reads one 32-byte record of little-endian fields: open, high and low as floats, then volume,
 * turnover and bid and ask counts as ints, and close as a float in the last four bytes. If fewer
 * than 32 bytes remain from offset, all fields stay 0.
 */
package com.wellebex.a.c.a.a.i.report;

import com.wellebex.codec.bytes.ByteUtil;

public final class ReportRecord
{

    /**
     * 开盘
     */
    public float open;
    /**
     * 最高
     */
    public float high;
    /**
     * 最低
     */
    public float low;
    /**
     * 收盘
     */
    public float close;
	/**
	 * 成交量
	 */
    public int volume;
	/**
	 * 成交额
	 */
    public int turnover;
    /**
     * 申买量
     */
    public int bidCount;
    /**
     * 申卖量
     */
    public int askCount;

	public ReportRecord(final byte[] data, int offset)
	{
        // 每条记录占32字节
        if (data == null || offset > data.length || (offset + 32) > data.length) { return; }
        // 开盘
        open = ByteUtil.readFloatLE(data, offset);
        offset += 4;
        // 最高
        high = ByteUtil.readFloatLE(data, offset);
        offset += 4;
        // 最低
        low = ByteUtil.readFloatLE(data, offset);
        offset += 4;
        // 成交量
        volume = ByteUtil.readIntLE(data, offset);
        offset += 4;
        // 成交额
        turnover = ByteUtil.readIntLE(data, offset);
        offset += 4;
        // 申买量
        bidCount = ByteUtil.readIntLE(data, offset);
        offset += 4;
        // 申卖量
        askCount = ByteUtil.readIntLE(data, offset);
        // Close comes after the four ints, at the record's start + 28, rather than next to the
        // other prices.
        offset += 4;
        // 收盘
        close = ByteUtil.readFloatLE(data, offset);
    }
}
