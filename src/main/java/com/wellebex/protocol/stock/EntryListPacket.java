/*
 * Parses a security list response into SecurityEntry objects: a header at byte 0, a count at byte
 * 16, and 84-byte records from byte 20 on, decoded as UTF-8. The raw buffer is kept for getData.
 */
package com.wellebex.protocol.stock;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.QuoteMessageHeader;
import com.wellebex.market.protocol.Packet;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

final public class EntryListPacket extends Packet {
	private int count;
	private List<SecurityEntry> entries;

	final public List<SecurityEntry> getEntries() {return entries;}

	public EntryListPacket(byte[] data) throws UnsupportedEncodingException {
		this.data = data;

		int offset;

		// base header
		this.header = new QuoteMessageHeader(data, (byte)0);

		// data segment
		offset = 16;

		// count
		this.count = ByteUtil.readShortLE(data, offset);
		// Only two bytes of the count are read, but four are skipped before the records.
		offset += 4;

		// SecurityEntry [N]
		this.entries = new ArrayList<>(this.count);
		for (int i = 0; i < this.count; i++) {
			SecurityEntry p = new SecurityEntry(data, offset, "UTF-8");
			// 84 = 8+24+4+4+8+24+4+4+4, the number of bytes SecurityEntry reads.
			offset += 84;
			this.entries.add(p);
		}
	}

	@Override
	final public byte[] getData() {
		return this.data;
	}
}
