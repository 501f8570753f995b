/*
 * One trade with id, time, price, volume and amount. The decoder and recordSize both branch on the
 * configured protocol type, and FileBody relies on them agreeing.
 */
package com.wellebex.marketdata.file;

import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.sdk.net.client.config.NetworkConfig;

public final class TradeRecord
{
	private int id;

	private long time;

	private float price;

	private long volume;

	private long amount;

	public TradeRecord()
	{
	}

	/**
	 * A record is 36 bytes under protocol 64 (a 4-byte id plus four 8-byte fields) and 20
	 * otherwise (five 4-byte fields).
	 */
	public static int recordSize()
	{
		return NetworkConfig.getInstance().getProtocolType() == 64 ? 36 : 20;
	}

	public final void setId(int id)
	{
		this.id = id;
	}

	public final void setTime(long time)
	{
		this.time = time;
	}

	public final int getId()
	{
		return id;
	}

	public final long getTime()
	{
		return time;
	}

	public final float getPrice()
	{
		return price;
	}

	public TradeRecord(byte data[], int pos)
	{
		this.id = ByteUtil.readIntLE(data, pos);
		pos += 4;

		if (NetworkConfig.getInstance().getProtocolType() == 64)
		{
			this.time = ByteCodec.readLongLong(data, pos);
			pos += 8;
			// In this layout the price is stored as an integer and converted to float, so values
			// above 2^24 lose precision; the other layout reads a little-endian float directly.
			this.price = (float) ByteCodec.readLongLong(data, pos);
			pos += 8;
			this.volume = ByteCodec.readLongLong(data, pos);
			pos += 8;
			this.amount = ByteCodec.readLongLong(data, pos);
		}
		else
		{
			// Here time, volume and amount are little-endian ints widened to long.
			this.time = ByteUtil.readIntLE(data, pos);
			pos += 4;
			this.price = ByteUtil.readFloatLE(data, pos);
			pos += 4;
			this.volume = ByteUtil.readIntLE(data, pos);
			pos += 4;
			this.amount = ByteUtil.readIntLE(data, pos);
		}
	}
}
