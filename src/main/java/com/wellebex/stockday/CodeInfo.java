/*
 * Request descriptor that serializes to a fixed 20-byte little-endian block. The setters fill the
 * fields, and setRange must be called before toBytes, since a null range throws
 * NullPointerException.
 */
package com.wellebex.stockday;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.Encodable;
import com.wellebex.protocol.Identifier;

/**
 * 代码信息
 */
public class CodeInfo implements Encodable {
	/** 类型 */
	private short typeCode;
	/** 子类型 */
	private short subCode;
	/** 结果数据大小，字节 */
	private int length;
	/** 第一包序号 */
	private short firstIndex;
	/** 第二包序号 */
	private short lastIndex;
	/** 合约标识 */
	private Identifier range;

	public final void setLength(int value) {this.length = value;}
	
	public final void setKlineType(short value) { this.typeCode = value; }
	
	public final void setRange(Identifier value) { range = value; }
	
	public final void setFirstIndex(short value) {this.firstIndex = value;}
	
	public final void setLastIndex(short value) { this.lastIndex = value; } 

	@Override
	public byte[] toBytes() {
		if(this.range!=null){
			byte[] data = new byte[20];
			// Layout: type at 0, subtype at 2, length at 4, first and last index at 8 and 10, then
			// the first 8 bytes of the range's encoding at 12; each short is written low byte
			// first.
			data[0] = (byte)(typeCode & 0xff);
			data[1] = (byte)((typeCode>>8) & 0xff);
			data[2] = (byte)(subCode & 0xff);
			data[3] = (byte)((subCode>>8) & 0xff);
			System.arraycopy(ByteUtil.intToBytesLE(length), 0,data,4,4);
			data[8] = (byte)(firstIndex & 0xff);
			data[9] = (byte)((firstIndex >>8) & 0xff);
			data[10] = (byte)(lastIndex & 0xff);
			data[11] = (byte)((lastIndex >>8) & 0xff);
			System.arraycopy(this.range.toBytes(), 0,data,12,8);
			
			return data;
		}else{
			throw new NullPointerException("CodeInfo not initialized");
		}
	}

	@Override
	public int getSize(){return 20;}

}
