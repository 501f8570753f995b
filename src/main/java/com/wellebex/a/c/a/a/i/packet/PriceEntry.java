/*
 * Holds one 20-byte price record: an 8-byte Identifier followed by three little-endian floats,
 * read in order as low, high and price.
 */
package com.wellebex.a.c.a.a.i.packet;

import com.wellebex.protocol.Identifier;
import com.wellebex.codec.bytes.ByteUtil;

/**
 * 价格明细块数据记录
 * 
 */
public final class PriceEntry {

	private Identifier key;

	private float low;

	private float high;

	private float price;

	public final float getPrice() {
		return price;
	}

	public final float getLow() {
		return low;
	}

	public final float getHigh() {
		return high;
	}

	public final boolean matchKey(Identifier id) {
		// False when either identifier is null; otherwise the result comes from
		// Identifier.matches.
		return key == null || id == null ? false : key.matches(id);
	}

	public PriceEntry(byte[] data, int start) {
		key = new Identifier(data, start);
		int pos = start + 8;
		low = ByteUtil.readFloatLE(data, pos);
		pos += 4;
		high = ByteUtil.readFloatLE(data, pos);
		pos += 4;
		price = ByteUtil.readFloatLE(data, pos);
	}
}
