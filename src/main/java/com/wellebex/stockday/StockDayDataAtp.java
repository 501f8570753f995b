/*
 * Decodes one A-TP style day-line record whose first 4 bytes give its own length, followed by
 * date, four prices, 8-byte amount and volume, two extra values and a trade count. It stores these
 * in its own fields and overrides the StockDayData accessors to read them, so the inherited fields
 * stay at their defaults. AtpStockDayList.parse relies on the overridden getRecordSize and
 * getDateTime.
 */
package com.wellebex.stockday;

import com.wellebex.codec.bytes.ByteCodec;

//仅处理A-TP风格数据
public final class StockDayDataAtp extends StockDayData {

	private long recordSize;
	private long dateTime2;
	private long open2;
	private long high2;
	private long low2;
	private long close2;
	private Number amount;
	private Number volumeLots2;
	private long extraA;
	private long extraB;
	private int tradeCount2;
	private boolean extended2 = false;
	
	public StockDayDataAtp() {}
	
	@Override
	public final long getDateTime() { return this.dateTime2; }

	@Override
	public final void setOpen(int open) { this.open2 = open; }

	@Override
	public final void setVolumeLots(long volumeLots) { this.volumeLots2 = volumeLots; }

	/**
	 * Same date folding as StockDayData.getDate, applied to dateTime2.
	 */
	@Override
	public final int getDate() { int rt = (int)(this.dateTime2 >= 100000000 ? 19900000 + this.dateTime2 / 10000 : this.dateTime2); return rt; }

	@Override
	public final void setHigh(int high) { high2 = high; }

	@Override
	public final void setAmount(long amount) { this.amount = amount; }

	@Override
	public final int getOpen() { return (int) this.open2; }

	@Override
	public final void setLow(int low) { this.low2 = low; }

	@Override
	public final int getHigh() { return (int) this.high2; }

	@Override
	public final void setClose(int close) { this.close2 = close; }

	@Override
	public final int getLow() { return (int) this.low2; }

	@Override
	public final int getClose() { return (int) this.close2; }

	/**
	 * Volume is stored in lots and scaled by 1000, as in the parent.
	 */
	@Override
	public final long getVolume() { return this.volumeLots2.longValue() * 1000; }

	@Override
	public final long getAmount() { return this.amount.longValue(); }

	@Override
	public final int getTradeCount() { return this.tradeCount2; }
	
	/**
	 * Returns the length read from the record's first field, which the list parser uses as its
	 * stride.
	 */
	@Override
	public final int getRecordSize() { return (int)this.recordSize; }

	@Override
	public final long getExtraA() { return this.extraA; }

	@Override
	public final long getExtraB() { return this.extraB; }

	public StockDayDataAtp(byte[] buf, int position) throws Exception {

		// extended2 is false during construction, so recordSize here is 32 and the check needs 32
		// bytes from position.
		int recordSize = this.extended2 ? 40 : 32;
		if (buf.length < position + recordSize) {
			throw new Exception("Can't Constructs StockCompDayDataATP Object");
		}

		int posi = position;

		// Offsets: length 0, date 4, prices 8 to 20, amount 24, volume 32, extraA 40, extraB 48;
		// the trade count is read at 60, skipping bytes 56 to 59.
		this.recordSize = ByteCodec.readLong(buf, posi); posi+=4;

		this.dateTime2 = ByteCodec.readLong(buf, posi); posi+=4;			// unsigned int
		this.open2 = ByteCodec.readLong(buf, posi); posi+=4;				// unsigned int
		this.high2 = ByteCodec.readLong(buf, posi);	posi+=4;			// unsigned int
		this.low2 = ByteCodec.readLong(buf, posi); posi+=4;				// unsigned int
		this.close2 = ByteCodec.readLong(buf, posi); posi+=4;			// unsigned int
		// Unlike StockDayData, amount comes before volume in this layout.
		this.amount = ByteCodec.readLongLong(buf, posi); posi+=8;		// int64_t
		this.volumeLots2 = ByteCodec.readLongLong(buf, posi); posi+=8;	// int64_t
		this.extraA = ByteCodec.readLongLong(buf, posi); posi+=8;		// int64_t
		this.extraB = ByteCodec.readLongLong(buf, posi); posi+=8;		// int64_t
		//跳过4字节后读取成交笔数
		this.tradeCount2 = ByteCodec.readInt(buf, posi + 4);		// unsigned int
	}
}
