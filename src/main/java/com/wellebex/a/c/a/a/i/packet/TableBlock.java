/*
 * Reads a little-endian short record count at byte 16 and a short per-record block size at byte
 * 18. It then reads that many records from byte 20, stepping by the block size rather than by the
 * bytes TradeRecord reads. version only holds what setVersion stores and plays no part in parsing.
 */
package com.wellebex.a.c.a.a.i.packet;

import com.wellebex.protocol.QuoteMessageHeader;
import com.wellebex.market.protocol.Packet;
import com.wellebex.codec.bytes.ByteUtil;

import java.util.ArrayList;

/**
 * 记录列表报文包
 * 
 */
public final class TableBlock extends Packet {

	private ArrayList<TradeRecord> records;

	private short count;

	private byte version = 0x03;
	
	public TableBlock(byte[] data) {
		this(data, (byte) 0);
	}

	private TableBlock(byte[] data, byte version) {
		header = new QuoteMessageHeader(data, (byte) 0);
		count = ByteUtil.readShortLE(data, 16);
		// 每条记录的块大小
		int seq = ByteUtil.readShortLE(data, 18);

		records = new ArrayList<TradeRecord>(count);

		int pos = 20;
		for (int i = 0; i < count; i++) {
			TradeRecord e = new TradeRecord(data, pos);
			// TradeRecord reads 84 bytes, so stepping by seq skips any trailing bytes. With seq 90
			// the second record starts at 110.
			e.setSeq(seq);
			pos += e.getSeq();
			if (records != null)
				records.add(e);
		}
	}

	public final int getCount() {
		return count;
	}

	public final TradeRecord getRecord(int index) {
		TradeRecord rec = null;
		// A negative or out-of-range index returns null.
		if(records != null && index >= 0 && index <records.size()) {
			rec = records.get(index);
		}
		return rec;
	}

	public final void setVersion(byte ver) {
		this.version = ver;
	}
	
	public final byte getVersion() {
		return version;
	}
}
