/*
 * One price/volume pair. The parsing constructor reads a price and then a volume that is wider
 * when arms is set, and ExtendedPriceVolItem both extends and embeds this class.
 */
package com.wellebex.marketdata.file;

import com.wellebex.codec.bytes.ByteCodec;

public class PriceVolItem
{
	private long price;

	private long volume;

	public final long getPrice()
	{
		return price;
	}

	public final void setPrice(long price)
	{
		this.price = price;
	}

	public final long getVolume()
	{
		return volume;
	}

	public final void setVolume(long volume)
	{
		this.volume = volume;
	}

	@Override
	public String toString()
	{
		return "price: " + price + "; volume: " + volume;
	}

	public PriceVolItem(byte data[], int pos, boolean arms) throws Exception
	{
		// Throws if fewer than 8 bytes remain from pos.
		if (data.length < pos + 8)
		{
			throw new Exception("Can't Constructs PriceVolItem Object");
		}

		price = ByteCodec.readLong(data, pos);
		pos += 4;

		// With arms the volume is read with readLongLong at pos + 4, otherwise with readLong,
		// giving entries of 12 or 8 bytes, the steps QuoteFile assumes.
		if (arms)
		{
			volume = ByteCodec.readLongLong(data, pos);
		}
		else
		{
			volume = ByteCodec.readLong(data, pos);
		}
	}

	public PriceVolItem()
	{
	}
}
