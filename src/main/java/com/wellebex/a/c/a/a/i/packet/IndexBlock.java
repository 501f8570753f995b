/*
 * Decodes a response body into a fixed number of DataRecord entries, all read against the same key
 * byte list. It supports looking up a key's column position and fetching entries by index. The
 * header is parsed first. The record count comes from the little-endian short at bytes 16-17 and
 * the key count from the one at bytes 20-21. The key bytes start at offset 22.
 */
package com.wellebex.a.c.a.a.i.packet;

import com.wellebex.protocol.QuoteMessageHeader;
import com.wellebex.market.protocol.Packet;
import com.wellebex.codec.bytes.ByteUtil;

import java.util.ArrayList;

/**
 * 复合数据报文
 * <p>
 * 记录条目可以根据指标索引查找数据。
 * 
 */
public final class IndexBlock extends Packet {

	/**
	 * byte 请求数据包中标识字段成员
	 */
	private byte[] keyBytes;

	/**
	 * short 请求数据包中标识字段成员个数
	 */
	private short keyLength = 0;

	/**
	 * short 数据包中包含的数据个数
	 */
	private short count;

	/**
	 * 数据记录集
	 */
	private ArrayList<DataRecord> records;

	public IndexBlock(byte[] data) throws Exception {
		// Passes message type 5021 and protocol type 32 to the three-argument constructor, which
		// does all the parsing.
		this(data, 5021, 32);
	}

	
	/**
	 * @param data
	 *            报文数据
	 * @param messageType
	 *            消息类型
	 * @param protocolType
	 *            协议类型
	 * @throws Exception
	 */
	public IndexBlock(byte[] data, int messageType, int protocolType) throws Exception {
		header = new QuoteMessageHeader(data, (byte) 0);
		count = ByteUtil.readShortLE(data, 16);

		keyLength = ByteUtil.readShortLE(data, 20);
		keyBytes = new byte[keyLength];
		System.arraycopy(data, 22, keyBytes, 0, keyLength);

		// Records begin right after the keys; with 4 keys the first record starts at offset 26.
		int pos = 22 + keyLength;
		records = new ArrayList<DataRecord>(count);
		for (int i = 0; i < count; i++) {
			DataRecord record = new DataRecord(data, pos, keyBytes, messageType, protocolType);
			// Each record moves the offset on by its getHeaderLength value, so records are read
			// back to back.
			pos += record.getHeaderLength();
			records.add(record);
		}
	}

	/**
	 * 字段标识索引
	 * 
	 * @param key
	 * @return
	 */
	public final int indexOfKey(byte key) {
		if (keyBytes != null) {
			for (int i = 0; i < keyBytes.length; i++) {
				if (keyBytes[i] == key) {
					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * A negative or out-of-range k returns null instead of throwing.
	 */
	public final DataRecord getEntry(int k) {
		DataRecord p = null;
		if (records != null && k >= 0 && k < records.size()) {
			p = records.get(k);
		}
		return p;
	}

	/**
	 * 数据记录数量
	 * 
	 * @return
	 */
	public final short getCount() {
		return count;
	}
}
