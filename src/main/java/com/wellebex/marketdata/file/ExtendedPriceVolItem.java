/*
 * Decodes one extended price/volume entry: a size short, a version short, an embedded PriceVolItem
 * whose price and volume are copied into this object, then ext1 and stopFlag.
 */
package com.wellebex.marketdata.file;

import com.wellebex.codec.bytes.ByteCodec;

public final class ExtendedPriceVolItem extends PriceVolItem
{
	private short size;

	private short version;

	private PriceVolItem base;

	private long ext1;

	private long stopFlag;

	@Override
	public final String toString()
	{
		return "size:" + this.size + "; version:" + this.version + "; price: " + this.getPrice() + "; volume: " + this.getVolume() + "; ext1: " + this.ext1 + "; stopFlag: " + this.stopFlag;
	}

	public ExtendedPriceVolItem(byte data[], int pos, boolean arms) throws Exception
	{
		// Fewer than 20 bytes from pos raises an exception before any field is read.
		if (data.length < pos + 20)
		{
			throw new Exception("Can't Constructs PriceVolExtItem Object");
		}

		size = ByteCodec.readShort(data, pos);
		pos += 2;
		version = ByteCodec.readShort(data, pos);
		pos += 2;

		this.base = new PriceVolItem(data, pos, arms);
		// Skips the embedded item: 12 bytes in the arms layout (4-byte price plus 8-byte volume),
		// 8 bytes otherwise.
		if (arms)
		{
			pos += 12;
		}
		else
		{
			pos += 8;
		}

		if (base != null)
		{
			this.setPrice(this.base.getPrice());
			this.setVolume(this.base.getVolume());
		}

		// ext1 sits right after the embedded item, and stopFlag is read four bytes after ext1.
		ext1 = ByteCodec.readLong(data, pos);
		pos += 4;
		stopFlag = ByteCodec.readLong(data, pos);
	}
}
