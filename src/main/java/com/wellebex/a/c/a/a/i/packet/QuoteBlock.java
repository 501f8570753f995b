/*
 * Parses a body into TradeRecord objects of the history package's type. The timestamp is read
 * big-endian at byte 16, the count little-endian at byte 20, and records start at byte 24. The
 * record size is 24 or 28 bytes, chosen from the header's type code.
 */
package com.wellebex.a.c.a.a.i.packet;

import com.wellebex.market.protocol.Packet;
import com.wellebex.market.protocol.history.TradeRecord;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.codec.bytes.ByteUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据分组块
 * 
 */
public final class QuoteBlock extends Packet {
	
	private long timestamp;
	
	private List<TradeRecord> records;

	private int count;

	public QuoteBlock(byte[] data) {
		this(data, (byte) 0);
	}

	private QuoteBlock(byte[] data, byte flag) {
		super(data, (byte) 0);
		// A null or empty array leaves records null, so getRecords can return null.
		if(data != null && data.length > 0) {
			timestamp = ByteUtil.readIntBE(data, 16);
			count = ByteUtil.readIntLE(data, 20);
			int pos = 24;
			boolean isLevel2 = false;
			// The 28-byte layout is considered only under protocol type 64 with a header. It is
			// chosen when masked type codes are 0x1100, 0x1200 or 0x1300. For type 0 it is chosen
			// when the bytes after offset 24 divide into exactly count 28-byte records: 108 bytes
			// with count 3 gives (108-24)/28=3.
			if (NetworkConfig.getInstance().getProtocolType() == 64 && header != null) {
				int typeCode = header.getIdentifier().getTypeBits() & 0xFF00;
				// 类型为0时按记录长度28判断
				isLevel2 = (typeCode == 0x1100 
						|| typeCode == 0x1200 
						|| typeCode == 0x1300 
						|| (typeCode == 0 
								&& ((data.length - 24) / 28 == count)));
			}
			int len = isLevel2?28:24;
			int available = Math.max(0, (data.length - pos) / len);
			// Clamps count to what the array holds. Count 5 with 60 bytes of 24-byte records gives
			// (60-24)/24=1 record.
			int n = Math.max(0, Math.min(count, available));
			records = new ArrayList<TradeRecord>(n);
			for (int i = 0; i < n; i++) {
				TradeRecord e = new TradeRecord(data, pos, isLevel2);
				records.add(e);
				pos += len;
			}
		}
	}

	public final List<TradeRecord> getRecords() {
		return records;
	}
}
