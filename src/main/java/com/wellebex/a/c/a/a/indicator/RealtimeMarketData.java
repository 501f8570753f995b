/*
 * Parses real-time record lists while the global protocol type is held at 64. It then walks the
 * records with selectCurrent, which moves the cursor and loads the current record's body,
 * extension, header identifier, price levels, scale and format into the inherited state. The
 * volume getters read the trade info of aggregate quotes and return 0 otherwise.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.sdk.net.client.config.NetworkConfig;
import com.wellebex.realtime.AggregateQuoteData;
import com.wellebex.realtime.MarketDataPacket;
import com.wellebex.realtime.RecordList;
import com.wellebex.realtime.StockRecord;
import com.wellebex.realtime.TypedRecordList;

import java.util.List;

/**
 * 实时行情数据
 * 
 * @see RecordList 实时记录清单
 */
public final class RealtimeMarketData extends QuoteStatistics {
	public RealtimeMarketData() {
		super(4623, 4623);
	}

	/**
	 * 解析实时行情数据报文；解析期间协议类型临时设为64
	 * 
	 * @param raw_data
	 *            行情数据报文
	 */
	@Override
	public final boolean setBody(byte[] raw_data) {
		// The old value is saved before the try so that the finally block can restore it.
		short previousProtocolType = NetworkConfig.getInstance().getProtocolType();
		try {
			// Protocol type is a global setting that is 64 only while parsing and is restored
			// to its previous value afterwards, also when parsing throws.
			NetworkConfig.getInstance().setProtocolType((short)64);
			RecordList packet = new TypedRecordList(raw_data);
			// Kept as packet so that refresh can set the scale from its header.
			super.packet = packet;
			snapshots = packet.getRecords();
			refresh();
			return (true);
		} catch (Exception e) {
			setName("实时数据报文解包失败！");
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		} finally {
			NetworkConfig.getInstance().setProtocolType(previousProtocolType);
		}
		return (false);
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see MarketDataPacket
	 * @see AggregateQuoteData
	 */
	@Override
	public final void selectCurrent() {
		// select clamps the incremented cursor. With 0 records select leaves it at 0, and the size
		// check below then skips loading.
		select(++currentIndex);
		List<MarketDataPacket> index = snapshots;
		if (index != null) {
			if (currentIndex < index.size()) {
				currentSnapshot = snapshots.get(currentIndex);
				currentQuote = currentSnapshot.getBody();
				currentTotals = currentSnapshot.getExtension();
				// Price levels are loaded by type bits, then applyIdentifier resets scale for this
				// record before the format is chosen.
				loadPriceLevels((currentInfo = currentSnapshot
						.getHeader()).getTypeBits());
				applyIdentifier(currentInfo);
				format = SecurityInfoTable.formatFor(currentInfo);
			}
		}
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see #getMaxVolume
	 */
	@Override
	public final long getMinVolume() {
		// A null or non-aggregate quote gives 0; otherwise this returns the tick detail's buy
		// volume.
		StockRecord quote = currentQuote;
		if (quote == null) {
			return (0);
		}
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
		// Returns the trade amount, with the same checks as getMinVolume.
		long result = quote instanceof AggregateQuoteData ? ((AggregateQuoteData) quote)
				.getTradeInfo().getTradeAmount()
				: 0;
		return (result);
	}

	/**
	 * 构造实时行情数据
	 * 
	 * @param raw_data
	 *            行情数据报文
	 */
	public RealtimeMarketData(byte[] raw_data) {
		super(raw_data);
		setSeqNo(4623);
		setBody(raw_data);
	}
}
