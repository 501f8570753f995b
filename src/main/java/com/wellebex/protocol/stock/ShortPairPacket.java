/*
 * Encodes two shorts as a 4-byte body, first in bytes 0-1 and second in bytes 2-3, each in the
 * byte order that ByteUtil.shortToBytes produces.
 */
package com.wellebex.protocol.stock;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.Encodable;

final public class ShortPairPacket implements Encodable {
	private short first;
	private short second;

	final public void setFirst(short first) {this.first = first;}
	final public void setSecond(short second) {this.second = second;}

	@Override
	final public byte[] getData() {
		byte[] data = new byte[4];
		int off = 0;

		byte[] field;
		field = ByteUtil.shortToBytes(this.first);
		// Copies only two bytes of the helper's result into place.
		System.arraycopy(field, 0, data, off, 2);
		off += 2;

		field = ByteUtil.shortToBytes(this.second);
		System.arraycopy(field, 0, data, off, 2);
		return data;
	}

	@Override
	final public int getLength() {
		return 4;
	}
}
