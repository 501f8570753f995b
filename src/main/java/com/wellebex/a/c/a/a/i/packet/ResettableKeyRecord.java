/*
 * Encodes a fixed 16-byte record: an 8-byte key followed by four little-endian shorts, where
 * reset() sets the third short to -1.
 */
package com.wellebex.a.c.a.a.i.packet;

import com.wellebex.protocol.Encodable;
import com.wellebex.protocol.Identifier;

/**
 *
 * 可重设字段F2的行情键记录二进制编码块。
 *
 * <h4>结构</h4>
 *
 * 8 字节行情键，后接四个小端序短整型字段，共 16 字节。
 */
public final class ResettableKeyRecord implements Encodable {

	/**
	 * 内键。
	 */
	private Identifier key;

	/**
	 * 字段F0。
	 */
	private short valueA;

	/**
	 * 字段F1。
	 */
	private short valueB;

	/**
	 * 字段F2。
	 */
	private short valueC;

	/**
	 * 字段F3。
	 */
	private short valueD;

	/**
	 * 将字段F2重设为 -1。
	 */
	public final void reset() {
		// -1 is written as the bytes 0xFF, 0xFF at offsets 12 and 13.
		this.valueC = -1;
	}

	/**
	 * 设置行情内键。
	 *
	 * @param value 行情键。
	 */
	public final void setKey(Identifier value) {
		key = value;
	}

	/**
	 * 设置字段F0。
	 *
	 * @param value 字段值。
	 */
	public final void setValueA(short value) {
		valueA = value;
	}

	/**
	 * 设置字段F1。
	 *
	 * @param value 字段值。
	 */
	public final void setValueB(short value) {
		valueB = value;
	}

	/**
	 * 生成二进制数据块。
	 *
	 * @return 二进制数据块。
	 */
	@Override
	public final byte[] toBytes() {
		byte[] buffer = new byte[size()];
		// With no key set, the first 8 bytes stay zero; otherwise only the first 8 bytes of the
		// key's encoding are copied.
		if (key != null) {
			byte[] keyBytes = key.toBytes();
			System.arraycopy(keyBytes, 0, buffer, 0, 8);
		}
		buffer[8] = (byte) (valueA & 0xFF);
		buffer[9] = (byte) (valueA >> 8 & 0xFF);
		buffer[10] = (byte) (valueB & 0xFF);
		buffer[11] = (byte) (valueB >> 8 & 0xFF);
		buffer[12] = (byte) (valueC & 0xFF);
		buffer[13] = (byte) (valueC >> 8 & 0xFF);
		buffer[14] = (byte) (valueD & 0xFF);
		buffer[15] = (byte) (valueD >> 8 & 0xFF);

		return buffer;
	}

	/**
	 * 获取二进制数据块大小。
	 *
	 * @return 二进制数据块大小。
	 */
	@Override
	public final int size() {
		return 16;
	}
}
