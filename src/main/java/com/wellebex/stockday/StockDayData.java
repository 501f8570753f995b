/*
 * One day-line record decoded from a 32-byte or 40-byte layout, with getters that narrow the
 * stored long prices to int and scale volume from lots to shares. StockDayList.parse builds these
 * and advances by getRecordSize, so the extended flag set in the constructor decides the stride.
 * Subclasses override the accessors; getExtraA and getExtraB return 0 here.
 */
package com.wellebex.stockday;

import com.wellebex.codec.bytes.ByteCodec;
import com.wellebex.codec.bytes.ByteUtil;

/**
 * 日K叠加线数据，默认行情版本
 * 兼容A-TP风格的日线信息
 */
public class StockDayData {
	
	private long dateTime;
	private long open;
	private long high;
	private long low;
	private long close;
	/** 成交量 */
	private Number volumeLots;
	/** 成交额 */
	private Number amount;
	/** 成交笔数 */
	private int tradeCount;
	/** 标记，是否为扩展版本 */
	private boolean extended = false;
	
	public StockDayData() {}

	public long getDateTime() { return this.dateTime; }

	public void setOpen(int open) { this.open = open; }

	/**
	 * Volume is kept in lots of 1000: setVolume(2500) stores 2, and getVolume then returns 2000.
	 */
	public void setVolumeLots(long volumeLots) { this.volumeLots = volumeLots; }

	//以股为单位设置成交量，按1000股一单位保存
	public void setVolume(long volume) { setVolumeLots(volume / 1000); }

	/**
	 * Values of 100000000 and above lose their last four digits and gain 19900000, e.g. 241231930
	 * gives 19924123; smaller values such as 20240105 come back unchanged.
	 */
	public int getDate() {
		return (int)(this.dateTime >= 100000000 ? 19900000 + this.dateTime / 10000 : this.dateTime);
	}

	public void setHigh(int high) { this.high = high; }

	public void setAmount(long amount) { this.amount = amount; }

	public int getOpen() { return (int) this.open; }

	public void setLow(int low) { this.low = low; }

	public int getHigh() { return (int) this.high; }

	public void setClose(int close) { this.close = close; }

	public int getLow() { return (int) this.low; }

	public int getClose() { return (int) this.close; }

	//数据单位为1000股，此处需要转换
	public long getVolume() { return this.volumeLots.longValue() * 1000; }

	/**
	 * getVolume and getAmount throw NullPointerException until a setter or the byte constructor
	 * has filled the field.
	 */
	public long getAmount() { return this.amount.longValue(); }

	public int getTradeCount() { return this.tradeCount; }

	//可以扩展
	public long getExtraA() { return 0; }

	//可以扩展
	public long getExtraB() { return 0; }
	
	public int getRecordSize() {
		return this.extended ? 40 : 32;
	}

	public StockDayData(byte[] buf, int position, boolean isExtendedVersion) 
		throws  Exception {
		int recordSize = isExtendedVersion ? 40 : 32;
		// Throws unless recordSize bytes remain from position: 40 when extended, else 32.
		if (buf.length < recordSize + position)
		{
			throw new Exception("Can't Constructs StockCompDayDataEx Object");
		}

		this.extended = isExtendedVersion;

		int posi = position;
		this.dateTime = ByteCodec.readLong(buf, posi); posi+=4;		// unsigned int
		this.open = ByteCodec.readLong(buf, posi); posi+=4;			// unsigned int
		this.high = ByteCodec.readLong(buf, posi); posi+=4;			// unsigned int
		this.low = ByteCodec.readLong(buf, posi); posi+=4;			// unsigned int
		this.close = ByteCodec.readLong(buf, posi); posi+=4;		// unsigned int
		// Extended records hold 8-byte volume and amount, putting tradeCount at offset 36;
		// otherwise volume takes 4 bytes, amount advances 4, and tradeCount sits at 28.
		if (isExtendedVersion)
		{
			this.volumeLots = ByteCodec.readLongLong(buf, posi); posi+=8;	// int64_t
		}
		else {
			this.volumeLots = ByteUtil.readIntLE(buf, posi); posi+=4;
		}
		if (isExtendedVersion)
		{
			this.amount = ByteCodec.readLongLong(buf, posi); posi+=8;		// int64_t
		}
		else {
			this.amount = ByteUtil.readLongLE(buf, posi); posi+=4;
		}
		this.tradeCount = ByteUtil.readIntLE(buf, posi);	// unsigned int
	}

}
