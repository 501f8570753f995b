/*
 * Decodes one fixed-size record from a little-endian buffer: a sequence number, flags, volume,
 * amount, position and a trailing count. The constructor picks one of two layouts. The narrow
 * layout is 24 bytes with 4-byte quantities, and the wide layout is 36 bytes with 8-byte
 * quantities. Only the sequence number, volume, amount and position have getters.
 */
package com.wellebex.protocol;

import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.codec.bytes.ByteUtil;

final public class StockOtherData {
	private int seqNo;

	private short flags;

	private long volume;

	private long amount;

	private long position;

	private byte status;

	private int count;

	private int reserved;

	private boolean wideFields = false; 

	public StockOtherData() {}

	final public int getSeqNo() {return seqNo;}

	final public long getVolume() {return volume;}

	final public long getAmount() {return amount;}

	final public long getPosition() {return position;}

	/**
	 * The length check matches the bytes read: 2+2+3×4+4+4 = 24 for narrow and 2+2+3×8+4+4 = 36
	 * for wide, so a narrow record at offset 10 needs at least 34 bytes.
	 */
	public StockOtherData(byte[] data, int offset, boolean wideField) throws Exception {
		if (data.length < offset + (wideField ? 36 : 24)) {
			throw new Exception("Can't Construct StockOtherData Object");
		}
		this.wideFields = wideField;

		this.seqNo = ByteUtil.readShortLE(data, offset); 
		offset += 2;
		this.flags = ByteUtil.readShortLE(data, offset); 
		offset += 2;

		if (this.wideFields) {
			this.volume = ByteCodec.readLongLong(data, offset); 
			offset += 8;
			this.amount = ByteCodec.readLongLong(data, offset);
			offset += 8;
			this.position = ByteCodec.readLongLong(data, offset); 
			offset += 8;
		} else {
			// Narrow values are read as 4-byte ints and widened to long, so callers see the same
			// types in both layouts.
			this.volume = ByteUtil.readIntLE(data, offset); 
			offset += 4;
			this.amount = ByteUtil.readIntLE(data, offset); 
			offset += 4;
			this.position = ByteUtil.readIntLE(data, offset); 
			offset += 4;
		}
		// the status byte shares its offset with the count field
		this.status = data[offset];
		this.count = ByteUtil.readIntLE(data, offset); 
		offset += 4;
		// reserved is the last 4 bytes of the record, and nothing after it is consumed.
		this.reserved = ByteUtil.readIntLE(data, offset); 
	}
}
