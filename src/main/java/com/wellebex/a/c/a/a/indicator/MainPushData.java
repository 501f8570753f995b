/*
 * Parses a push packet that carries several records: a little-endian 16-bit count at offset 4,
 * then records packed back to back from offset 6. Each record advances the offset by its own total
 * length. Parsed records go to snapshots, and the volume getters read trade info from the current
 * quote.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.codec.bytes.ByteUtil;
import com.wellebex.market.protocol.Packet;
import com.wellebex.realtime.AggregateQuoteData;
import com.wellebex.realtime.ExtendedMarketPacket;
import com.wellebex.realtime.MarketDataPacket;
import com.wellebex.realtime.StockRecord;

import java.util.ArrayList;

/**
 * 主推行情数据
 */
public final class MainPushData extends MainPushReport {

	/**
	 * 构造主推数据
	 * 
	 * @param raw_data
	 *            主推数据包
	 */
	public MainPushData(byte[] raw_data) {
		super(raw_data);
		setSeqNo(107);
		setBody(raw_data);
	}

	/**
	 * 解析主推数据：偏移4处为记录个数，记录从偏移6处开始
	 */
	@Override
	public final boolean setBody(byte[] raw_data) {
		if (raw_data == null) {
			return (false);
		}
		packet = new Packet((byte) 0);
		// Float.SIZE/Byte.SIZE is 32/8 = 4, the offset of the count.
		int off = Float.SIZE/Byte.SIZE;
		short count = ByteUtil.readShortLE(raw_data, off);
		// A negative count is treated as 0, which gives an empty list and a true result.
		if (count <= 0) {
			count = 0;
		}
		snapshots = new ArrayList<MarketDataPacket>(count);
		// 4 + 2 = 6: the first record follows the 4 leading bytes and the 2-byte count.
		off = Integer.SIZE/Byte.SIZE+Short.SIZE/Byte.SIZE;
		for (int n = 0; n < count; ++n) {
			try {
				ExtendedMarketPacket item = new ExtendedMarketPacket(
						raw_data, off);
				// Each record overwrites the header identifier, so after the loop it holds the
				// last record's identifier.
				packet.getHeader().setIdentifier(item.getHeader());
				off += item.getTotalLength();
				snapshots.add(item);
			} catch (Exception e) {
				// Stops at the first bad record; records parsed before it stay in snapshots.
				setName("主推数据解析失败！");
				return (false);
			}
		}
		return (true);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see #getMaxVolume
	 */
	@Override
	public final long getMinVolume() {
		StockRecord quote = currentQuote;
		if (quote == null) {
			return (0);
		}
		// Only AggregateQuoteData has trade info, so any other record gives 0; this returns the
		// tick detail's buy volume.
		long result = quote instanceof AggregateQuoteData ? ((AggregateQuoteData) quote)
				.getTradeInfo().getTickDetail().getBuyVolume()
				: 0;
		return (result);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see #getMinVolume
	 */
	@Override
	public final long getMaxVolume() {
		StockRecord quote = currentQuote;
		if (quote == null) {
			return (0);
		}
		// Returns the trade amount, with the same null and type checks as getMinVolume.
		long result = quote instanceof AggregateQuoteData ? ((AggregateQuoteData) quote)
				.getTradeInfo().getTradeAmount()
				: 0;
		return (result);
	}
}
