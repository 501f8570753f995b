/*
 * Holds one order record from a tick file: order id, volume, side, type and status. The decoder
 * reads the id, then a volume whose width follows the configured protocol type, then three
 * little-endian shorts.
 */
package com.wellebex.marketdata.file;

import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.sdk.net.client.config.NetworkConfig;

public final class OrderEntry
{
	private int orderId;

	private long volume;

	private short side;

	private short type;

	private short status;

	public final int getOrderId()
	{
		return orderId;
	}

	public final void setOrderId(int orderId)
	{
		this.orderId = orderId;
	}

	public final void setVolume(long volume)
	{
		this.volume = volume;
	}

	public final long getVolume()
	{
		return volume;
	}

	public final void setType(short type)
	{
		this.type = type;
	}

	public final short getSide()
	{
		return side;
	}

	public final void setStatus(short status)
	{
		this.status = status;
	}

	public final void setSide(short side)
	{
		this.side = side;
	}

	public OrderEntry()
	{
	}

	/**
	 * A record is 4 + 8 + 6 = 18 bytes under protocol 64 and 4 + 4 + 6 = 14 otherwise, while
	 * TickFile steps 20 or 16 bytes per record.
	 */
	public OrderEntry(byte data[], int pos)
	{
		int temp = pos;
		this.orderId = ByteUtil.readIntLE(data, temp);
		pos = temp + 4;

		// The protocol type is read from NetworkConfig on every construction, so a change partway
		// through a file would shift the layout.
		if (NetworkConfig.getInstance().getProtocolType() == 64)
		{
			this.volume = ByteCodec.readLongLong(data, pos);
			pos += 8;
		}
		else
		{
			this.volume = ByteCodec.readLong(data, pos);
			pos += 4;
		}

		this.side = ByteUtil.readShortLE(data, pos);
		pos += 2;
		this.type = ByteUtil.readShortLE(data, pos);
		pos += 2;
		this.status = ByteUtil.readShortLE(data, pos);
	}
}
