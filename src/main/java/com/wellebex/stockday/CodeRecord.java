/*
 * Index record encoded as 18 bytes: the first 8 bytes of the range encoding, a 2-byte sequence at
 * 8, then offset and length as little-endian ints at 10 and 14.
 */
package com.wellebex.stockday;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.Encodable;
import com.wellebex.protocol.Identifier;

/** 代码索引记录*/
public final class CodeRecord implements Encodable {
	private Identifier range;
	private short sequence;
	private int offset;
	private int length;
	
	public final void setRange(Identifier value) { this.range = value; }
	
	public final void setSequence(short value) { this.sequence = value; }
	
	@Override
	public final byte[] toBytes() {
		byte[] data = new byte[18];
		// setRange must be called first, as this dereferences range.
		System.arraycopy(this.range.toBytes(),0,data,0,8);
		System.arraycopy(ByteUtil.shortToBytes(this.sequence), 0,data,8,2);
		System.arraycopy(ByteUtil.intToBytesLE(this.offset), 0,data,10,4);
		System.arraycopy(ByteUtil.intToBytesLE(this.length), 0,data,14,4);
		return data;
	}

	@Override
	public final int getSize() { return 18; }
}
