/*
 * Extends the 20-byte CodeInfo block with a 4-byte count and that many IntPair entries of 8 bytes
 * each.
 */
package com.wellebex.stockday;

import com.wellebex.codec.bytes.ByteUtil;

	/** 代码信息数据*/
	public final class CodeInfoList extends CodeInfo {
		private int count;
		private IntPair[] entries;

		public final void setEntries(IntPair[] value) { this.entries = value; }
		
		public final void setCount(int value){this.count = value;}

	@Override
	public byte[] toBytes() {
		byte[] parent = super.toBytes();
		// entries must hold at least count elements; count 2 gives 4 + 16 = 20 bytes here, 40 in
		// total.
		byte[] children = new byte[4 + this.count * 8];
		System.arraycopy(ByteUtil.intToBytesLE(this.count), 0,children, 0,4);
		int ptr = 4;
		for(int j=0;j<this.count;++j){
			System.arraycopy(entries[j].toBytes(), 0,children,ptr,8);
			ptr+=8;
		}
		//join
		byte[] data = new byte[parent.length+children.length];
		System.arraycopy(parent, 0,data,0,parent.length);
		System.arraycopy(children, 0,data,parent.length,children.length);
		return data;
	}

	@Override
	public int getSize() {
		// 24 is the 20-byte parent block plus the 4-byte count, so two entries give 40, the
		// toBytes length.
		int parentSize = 24;
		return parentSize + this.count * 8;
	}

}
