/*
 * Day-line packet for A-TP style records. The inherited constructor calls this overridden parse,
 * so records are decoded as StockDayDataAtp, each advancing by the length stored in its own first
 * field. The count, item list and raw buffer here are the ones this class's methods read and
 * replace, not the parent's. appendItems merges a later packet into both the list and the buffer.
 */
package com.wellebex.stockday;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.protocol.QuoteMessageHeader;

import java.util.ArrayList;

public final class AtpStockDayList extends StockDayList {
	private int count;
	private ArrayList<StockDayData> items;
	private byte[] rawData;
	
	public AtpStockDayList(byte[] values) throws Exception {
		super(values);
	}

	@Override
	public final ArrayList<StockDayData> getItems() { return this.items; }

	@Override
	public final void setItems(ArrayList<StockDayData> items, byte[] values){
		this.items = items;
		this.count = items.size();
		this.rawData = values;
	}

	@Override
	public final void parse(byte[] values, boolean isRecordSize48) throws Exception{
		// Records start at byte 20, after a 16-byte header and the 4-byte count at offset 16.
		this.header = new QuoteMessageHeader(values, (byte) 0);
		this.count = ByteUtil.readIntLE(values, 16);
		// Capacity is only a hint: count is capped by how many 32-byte records fit, e.g. 84 bytes
		// with count 5 gives (84-20)/32 = 2.
		this.items = new ArrayList<StockDayData>(Math.max(0, Math.min(this.count, (values.length - 4 - 16) / 32)));	
		int posi = 4 + 16;
		long minDate = 0;
		for (int i = 0; i < this.count; i++)
		{
			StockDayDataAtp sdd = new StockDayDataAtp(values, posi);
			// Steps by the record's own length field, not a fixed width.
			posi += sdd.getRecordSize();	
			//不处理日期为0的数据
			if (sdd.getDateTime() > 0) {
				// minDate holds the last kept date, so only a record repeating the date just
				// before it is dropped; zero dates never change it.
				if (minDate > 0 && sdd.getDateTime() == minDate) {
					//过滤重复数据
				}
				else {
					minDate = sdd.getDateTime();
					
					if (this.items != null) {
						this.items.add(sdd);
					}
				}
			}
		}
		this.rawData = values;
	}
	
	@Override
	public final void appendItems(ArrayList<StockDayData> items, byte[] values) {
		// Any null or empty input, or first items whose record sizes differ, leaves list, count
		// and buffer unchanged without error.
		if (this.items == null) {
			;
		}
		else if (items == null) {
			;
		}
		else if (values == null) {
			;
		}
		else if (this.items.size() <= 0) {
			;
		}
		else if (items.size() <= 0) {
			;
		}
		else if (this.items.get(0).getRecordSize() != items.get(0).getRecordSize()) {
			;
		}
		else {
			this.items.addAll(items);
			this.count = this.items.size();
			
			byte[] intnum = ByteUtil.intToBytesLE(this.count);
			// The appended packet's 20-byte prefix is dropped: 84 existing bytes plus a 52-byte
			// packet give 116.
			byte[] newBuffer = new byte[this.rawData.length + values.length - 4 - 16];
			System.arraycopy(this.rawData, 0, newBuffer, 0, 16);
			System.arraycopy(intnum, 0, newBuffer, 16, 4);
			System.arraycopy(this.rawData, 16+4, newBuffer, 16+4, this.rawData.length -16-4);
			System.arraycopy(values, 16+4, newBuffer, this.rawData.length, values.length -16-4);
			this.rawData = newBuffer;
		}
	}

	@Override
	public final byte[] getData() { return this.rawData; }
}
