/*
 * Reads one fixed 84-byte record from the given offset: eight 8-byte longs through
 * ByteCodec.readLongLong, then alternating single bytes and little-endian ints. seq is not read
 * from the bytes; TableBlock sets it afterwards to the block size and steps by it.
 */
package com.wellebex.a.c.a.a.i.packet;

import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.codec.bytes.ByteUtil;

/**
 * 数据记录块
 * 
 */
public final class TradeRecord {

	private long tradeId;

	private long orderId;

	private long amount;

	private long balance;

	private long fee;

	private long price;

	private long rate;

	private long total;

	private byte typeCode;

	private int level;

	private int limit;

	private int count;

	private byte mode;

	private byte status;

	private byte flag;

	private int index;

	/**
	 * int 记录块大小
	 */
	private int seq;

	/**
	 * The caller must supply at least offset+84 bytes. Relative offsets are: longs 0-63, typeCode
	 * 64, level 65-68, flag 69, count 70-73, mode 74, limit 75-78, status 79, index 80-83.
	 */
	public TradeRecord(byte[] data, int offset) {
		tradeId = ByteCodec.readLongLong(data, offset);
		offset += 8;
		orderId = ByteCodec.readLongLong(data, offset);
		offset += 8;
		amount = ByteCodec.readLongLong(data, offset);
		offset += 8;
		balance = ByteCodec.readLongLong(data, offset);
		offset += 8;
		fee = ByteCodec.readLongLong(data, offset);
		offset += 8;
		price = ByteCodec.readLongLong(data, offset);
		offset += 8;
		rate = ByteCodec.readLongLong(data, offset);
		offset += 8;
		total = ByteCodec.readLongLong(data, offset);
		offset += 8;
		typeCode = data[offset];
		offset += 1;
		level = ByteUtil.readIntLE(data, offset);
		offset += 4;
		flag = data[offset];
		offset += 1;
		count = ByteUtil.readIntLE(data, offset);
		offset += 4;
		mode = data[offset];
		offset += 1;
		limit = ByteUtil.readIntLE(data, offset);
		offset += 4;
		status = data[offset];
		offset += 1;
		index = ByteUtil.readIntLE(data, offset);
	}

	/**
	 * Holds 0 until setSeq is called.
	 */
	public final int getSeq() {
		return seq;
	}

	public final void setSeq(int seq) {
		this.seq = seq;
	}

	public final long getTradeId() {
		return tradeId;
	}

	public final long getOrderId() {
		return orderId;
	}

	public final long getAmount() {
		return amount;
	}

	public final long getBalance() {
		return balance;
	}

	public final long getFee() {
		return fee;
	}

	public final byte getFlag() {
		return flag;
	}

	public final int getCount() {
		return count;
	}

	public final int getLimit() {
		return limit;
	}

}
