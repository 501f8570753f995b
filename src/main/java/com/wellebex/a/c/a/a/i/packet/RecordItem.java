/*
 * Decodes one record: an 8-byte Identifier followed by one value per type byte, read through
 * ValueCodec. It totals the bytes consumed in length so the enclosing block can find the next
 * record. Before reading any value it makes a static ValueCodec.setMode call chosen from the
 * identifier's type code. That mode is in effect while this record's values are decoded.
 */
package com.wellebex.a.c.a.a.i.packet;

import com.wellebex.protocol.Identifier;
import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.quote.snapshot2.ValueCodec;

import java.util.ArrayList;

public final class RecordItem {
	private Identifier key;

	private ArrayList<Object> values;

	private int length = 0;

	public RecordItem(byte[] data, int start, byte[] types) throws Exception {
		key = new Identifier(data, start);
		int pos = start + 8;
		length += 8;
		values = new ArrayList<Object>(types.length);
		boolean isLevel2 = false;
		// Mode 2 applies to masked type codes 0x1100, 0x1200, 0x1300 or 0x6100 under protocol type
		// 64. Every other case, including any other protocol type, uses mode 1.
		if (NetworkConfig.getInstance().getProtocolType() == 64) {
			int typeCode = key.getTypeBits() & 0xFF00;
			isLevel2 = (typeCode == 0x1100 || typeCode == 0x1200
					|| typeCode == 0x1300 || typeCode == 0x6100);
		}

		if (isLevel2) {
			ValueCodec.setMode((byte) 2);
		} else {
			ValueCodec.setMode((byte) 1);
		}
		for (int i = 0; i < types.length; i++) {
			byte t = types[i];
			values.add(ValueCodec.readValue(t, data, pos));
			// The size is taken from the data at the same offset, so variable-size values advance
			// correctly. For example, two 4-byte values give length 8+4+4=16.
			int l = ValueCodec.valueLength(t, data, pos);
			pos += l;
			length += l;
		}
	}

	public final Identifier getKey() {
		return key;
	}

	/**
	 * 获取数据记录指标字段值
	 * 
	 * @param k
	 *            数据记录指标下标（非指标类型）
	 * @return
	 */
	public final Object getValue(int k) {
		// k is a position within the types array, as returned by indexOfKey.
		Object p = null;
		if (values != null && k >= 0 && k < values.size()) {
			p = values.get(k);
		}
		return p;
	}

	public final boolean matchKey(Identifier id) {
		return key == null || id == null ? false : key.matches(id);
	}

	public final int getLength() {
		return length;
	}
}
