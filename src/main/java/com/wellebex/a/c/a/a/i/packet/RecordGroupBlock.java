/*
 * Reads a little-endian short count at byte 16, then that many 20-byte PriceEntry records starting
 * at byte 20. It finds the first entry whose identifier matches.
 */
package com.wellebex.a.c.a.a.i.packet;

import com.wellebex.protocol.Identifier;
import com.wellebex.market.protocol.Packet;
import com.wellebex.codec.bytes.ByteUtil;

import java.util.ArrayList;

/**
 * 数据分组块
 * 
 */
public final class RecordGroupBlock extends Packet {

	private ArrayList<PriceEntry> entries;

	private short count;

	public RecordGroupBlock(byte[] data) {
		this(data, (byte) 0);
	}

	private RecordGroupBlock(byte[] data, byte flag) {
		super(data, (byte) 0);
		count = ByteUtil.readShortLE(data, 16);
		entries = new ArrayList<PriceEntry>(count);
		int pos = 20;
		for (int i = 0; i < count; i++) {
			PriceEntry e = new PriceEntry(data, pos);
			// Each entry is 8 identifier bytes plus three 4-byte floats, so entry i starts at
			// 20+20*i.
			pos += 20;
			if (entries != null)
				entries.add(e);
		}
	}

	public final PriceEntry findEntry(Identifier id) {
		PriceEntry result = null;
		if (id == null || entries == null) {
			return null;
		}
		// Linear scan; the first match wins, and null comes back when none matches.
		for (int i = 0; i < count; i++) {
			PriceEntry e = entries.get(i);
			if (e.matchKey(id)) {
				result = e;
				break;
			}
		}
		return result;
	}
}
