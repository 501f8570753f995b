/*
 * Splits a packet body into TaggedRecord objects that all share one tag list. The tag count is the
 * byte at offset 16, the tags start at offset 18, and records follow back to back until fewer than
 * 8 bytes remain. findRecord then scans them in order.
 */
package com.wellebex.marketdata.codec;

import com.wellebex.protocol.Identifier;
import com.wellebex.market.protocol.Packet;

import java.util.ArrayList;
import java.util.List;

public final class RecordSet extends Packet {
	private List<TaggedRecord> records;

	public RecordSet(byte[] data) {
		super(data);
		this.records = new ArrayList();

		// The count is a signed byte, so a value of 128 or more reads as negative and leaves the
		// set empty.
		byte count = data.length > 16 ? data[16] : 0;
		if (count <= 0 || data.length < 18 + count)
			return;

		// the field tags shared by every record follow the header
		byte[] keys = new byte[count];
		System.arraycopy(data, 18, keys, 0, count);

		for (int pos = 18 + count; pos < data.length; ) {
			if (data.length - pos < 8)
				break;
			TaggedRecord record = new TaggedRecord(keys, data, pos);
			int recordLength = record.getLength();
			if (recordLength <= 0)
				break;
			pos += recordLength;
			this.records.add(record);
		}
	}

	public final TaggedRecord findRecord(Identifier id) {
		for (TaggedRecord record : this.records) {
			if (record.getFilter().matches(id))
				return record;
		}

		return null;
	}

	public final List<TaggedRecord> getRecords() {
		return this.records;
	}
}
