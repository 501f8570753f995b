/*
 * Holds two shorts with no setters, given directly or decoded as two little-endian shorts from a
 * buffer; getStart and getEnd return the same values as getFirst and getSecond.
 */
package com.wellebex.pair;

import com.wellebex.codec.bytes.ByteUtil;

import java.io.Serializable;

/**
 * 短整型的双值对常量
 */
public final class ShortPair implements Serializable{
	private short first;
	private short second;

	public ShortPair(short first,short second){
		this.first = first;
		this.second = second;
	}

	public final short getFirst() { return first; }
	public final short getSecond(){ return second; }

	public ShortPair(byte[] buffer, int position){
		// Needs four bytes from position: first at position, second at position + 2.
		this.first = (ByteUtil.readShortLE(buffer, position));
		this.second = (ByteUtil.readShortLE(buffer, position + 2));
	}

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 起点 */
	public final short getStart() {
		return getFirst();
	}

	/** 终点 */
	public final short getEnd() {
		return getSecond();
	}
}
