/*
 * Parses a packet body into a list of RecordItem entries that all share one set of field key
 * bytes. The key count is the byte at offset 16 and the keys start at offset 18. Records follow
 * back to back until the array ends, and each one moves the offset on by the length it reports
 * after parsing.
 */
package com.wellebex.a.c.a.a.i.packet;

import com.wellebex.market.protocol.Packet;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据明细块
 * 
 */
public final class EntryBlock extends Packet {

	private List<RecordItem> entries;

	private byte[] keyBytes; // byte 请求数据包中标识字段成员

	private int keyLength; // int 请求数据包中标识字段成员个数

	public EntryBlock(byte[] data) throws Exception {
		super(data);
		entries = new ArrayList<RecordItem>();
		keyLength = data[16];
		keyBytes = new byte[keyLength];
		System.arraycopy(data, 18, keyBytes, 0, keyLength);
		int pos = 18 + keyLength;
		// No record count is stored, so the loop runs until the offset reaches the array end. For
		// example, with 3 keys the first record starts at 21.
		while (pos < data.length) {
			RecordItem item = new RecordItem(data, pos, keyBytes);
			pos += item.getLength();
			entries.add(item);
		}
	}

	/**
	 * 字段标识索引
	 * 
	 * @param key
	 * @return
	 */
	public final int indexOfKey(byte key) {
		// The returned position is also the value index inside each RecordItem, because each
		// record reads its values in key order; -1 means the key is absent.
		if (keyBytes != null) {
			for (int i = 0; i < keyBytes.length; i++) {
				if (keyBytes[i] == key) {
					return i;
				}
			}
		}
		return -1;
	}

	public final List<RecordItem> getEntries() {
		return entries;
	}

	/**
	 * 数据记录数量
	 * 
	 * @return
	 */
	public final int size() {
		return entries == null ? 0 : entries.size();
	}
}
