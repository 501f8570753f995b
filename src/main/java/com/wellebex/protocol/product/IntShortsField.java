/*
 * Encodes one int and three shorts into a fixed 8-byte little-endian block.
 */
package com.wellebex.protocol.product;

import com.wellebex.protocol.Encodable;

final public class IntShortsField implements Encodable {
	private int sequence;

	private short first;
	private short second;
	private short third;

	@Override
	final public byte[] getData() {
		byte[] data = new byte[8];

		// Only the low 16 bits of sequence are written, low byte first: 0x00011234 gives bytes 34
		// 12, and the 01 is dropped.
		data[0] = (byte) (this.sequence & 0x00FF);
		data[1] = (byte) (this.sequence >> 8 & 0x00FF);
		data[2] = (byte) (this.first & 0x00FF);
		data[3] = (byte) (this.first >> 8 & 0x00FF);
		data[4] = (byte) (this.second & 0x00FF);
		data[5] = (byte) (this.second >> 8 & 0x00FF);
		data[6] = (byte) (this.third & 0x00FF);
		data[7] = (byte) (this.third >> 8 & 0x00FF);

		return data;
	}

	@Override
	final public int getLength() {
		// Must stay equal to the size of the array built in getData.
		return 8;
	}

}
