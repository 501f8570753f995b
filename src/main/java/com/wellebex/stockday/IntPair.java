/*
 * Pair of ints that toBytes encodes as 8 bytes, first then second, each little-endian;
 * CodeInfoList writes one per entry.
 */
package com.wellebex.stockday;

import com.wellebex.codec.bytes.ByteUtil;

/** 整形的双值组合*/
public final class IntPair{
	private int first;
	private int second;

	public IntPair(int f,int s){
		this.first = f;
		this.second = s;
	}
	
	public final int getFirst() { return first; }
	public final int getSecond(){ return second; }
	
	public final byte[] toBytes(){
		byte[] data = new byte[8];
		System.arraycopy(ByteUtil.intToBytesLE(first), 0, data, 0, 4);
		System.arraycopy(ByteUtil.intToBytesLE(second), 0, data, 4, 4);
		return data;
	}
}
