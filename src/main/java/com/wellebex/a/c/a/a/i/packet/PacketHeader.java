/*
 * Encodes a packet header as little-endian fields: a 16-byte fixed part, 8 bytes per key, a 2-byte
 * data length, then the data. The setters only store values, while keyCount and dataLength are
 * derived when keys or data are supplied. toBytes sizes its buffer from size(), so keys and data
 * must be set before encoding. With one key and 10 data bytes the result is 16 + 8 + 2 + 10 = 36
 * bytes.
 */
package com.wellebex.a.c.a.a.i.packet;

import com.wellebex.protocol.Encodable;
import com.wellebex.protocol.Identifier;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据包头部的二进制编码块。
 */
public final class PacketHeader implements Encodable {

	/**
	 * 消息编号。
	 */
	private int id;
	/**
	 * 消息类型。
	 */
	private short type;
	/**
	 * 消息长度。
	 */
	private short length;
	/**
	 * 标识字节。
	 */
	private byte flagA;
	/**
	 * 标识字节。
	 */
	private byte flagB;
	/**
	 * 校验和。
	 */
	private int checksum;
	/**
	 * 键值个数。
	 */
	private short keyCount;
	/**
	 * 键值列表。
	 */
	private List<Identifier> keys;
	/**
	 * 数据长度。
	 */
	private short dataLength;
	/**
	 * 二进制数据。
	 */
	private byte[] data;

	/**
	 * 设置标识字节A。
	 *
	 * @param value 标识字节。
	 */
	public final void setFlagA(byte value) {
		flagA = value;
	}

	/**
	 * 设置消息编号。
	 *
	 * @param value 消息编号。
	 */
	public final void setId(int value) {
		id = value;
	}

	/**
	 * 添加一个键。
	 *
	 * @param key 行情键。
	 */
	public final void addKey(Identifier key) {
		if (key == null) {
			return;
		}
		if (this.keys == null) {
			this.keys = new ArrayList<Identifier>();
		}
		this.keys.add(key);
		// keyCount is cast to short and is what size() and toBytes() use, so it is refreshed on
		// each add.
		this.keyCount = (short) this.keys.size();
	}

	/**
	 * 设置行情键列表。
	 *
	 * @param keys 行情键列表。
	 */
	public final void setKeys(List<Identifier> keys) {
		if (keys == null) {
			return;
		}
		this.keys = keys;
		this.keyCount = (short) this.keys.size();
	}

	/**
	 * 设置消息类型。
	 *
	 * @param value 消息类型。
	 */
	public final void setType(short value) {
		type = value;
	}

	/**
	 * 设置数据段。
	 *
	 * @param value 数据段。
	 */
	public final void setData(byte[] value) {
		if (value == null) {
			return;
		}
		data = value;
		// The array is held, not copied. dataLength is its length cut to 16 bits, while size()
		// uses the full data.length.
		dataLength = (short) data.length;
	}

	/**
	 * 设置校验和。
	 *
	 * @param value 校验和。
	 */
	public final void setChecksum(int value) {
		checksum = value;
	}

	/**
	 * 设置长度。
	 *
	 * @param value 长度。
	 */
	public final void setLength(short value) {
		length = value;
	}

	/**
	 * 生成二进制数据块。
	 *
	 * @return 二进制数据块。
	 */
	@Override
	public final byte[] toBytes() {
		byte[] buffer = new byte[size()];
		int offset = 0;

		// Only the low 16 bits of id are written, low byte first.
		buffer[offset++] = (byte) (id & 0xFF);
		buffer[offset++] = (byte) (id >> 8 & 0xFF);
		buffer[offset++] = (byte) (type & 0xFF);
		buffer[offset++] = (byte) (type >> 8 & 0xFF);
		buffer[offset++] = (byte) (length & 0xFF);
		buffer[offset++] = (byte) (length >> 8 & 0xFF);
		buffer[offset++] = (byte) (flagA & 0xFF);
		buffer[offset++] = (byte) (flagB & 0xFF);
		// Bytes 8 and 9 are always written as zero.
		buffer[offset++] = (byte) (0x00);
		buffer[offset++] = (byte) (0x00);
		buffer[offset++] = (byte) (checksum & 0xFF);
		buffer[offset++] = (byte) (checksum >> 8 & 0xFF);
		buffer[offset++] = (byte) (checksum >> 16 & 0xFF);
		buffer[offset++] = (byte) (checksum >> 24 & 0xFF);
		buffer[offset++] = (byte) (keyCount & 0xFF);
		buffer[offset++] = (byte) (keyCount >> 8 & 0xFF);
		// Each key contributes its first 8 bytes, in list order, at offsets 16, 24 and so on.
		int keyIndex = 0;
		while (this.keyCount > 0 && keyIndex < this.keyCount) {
			byte[] bq = this.keys.get(keyIndex).toBytes();
			System.arraycopy(bq, 0, buffer, offset, 8);
			offset += 8;
			keyIndex++;
		}
		// The data length follows the keys; with one key it sits at offset 24.
		buffer[offset++] = (byte) (dataLength & 0xFF);
		buffer[offset++] = (byte) (dataLength >> 8 & 0xFF);
		if (data != null && data.length > 0) {
			System.arraycopy(data, 0, buffer, offset, data.length);
		}

		return buffer;
	}

	/**
	 * 获取二进制数据块大小。
	 *
	 * @return 二进制数据块大小。
	 */
	@Override
	public final int size() {
		// 16 fixed header bytes plus the 2-byte data length.
		int size = 16 + 2;
		size += keyCount * 8;
		if (data != null) {
			size += data.length;
		}
		return size;
	}

}
