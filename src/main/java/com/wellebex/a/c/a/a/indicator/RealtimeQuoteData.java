/*
 * Parses real-time record lists into snapshots and walks them with selectCurrent, which loads each
 * record's body, extension, identifier, price levels, scale and format. When the global protocol
 * type is 64 at construction, the request uses 4623 instead of 527. Getters read the trade info of
 * aggregate quotes and return 0 or "--" for other records.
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
public final class RealtimeQuoteData extends QuoteStatistics {

	public RealtimeQuoteData() {
		super(527, 527);
		// 协议类型为64时改用4623号请求
		if (NetworkConfig.getInstance().getProtocolType() == 64) {
			setSeqNo(4623);
			// The packet and the message header are both switched, so the two numbers agree.
			setSequence(4623);
		}
	}

	/**
	 * 解析实时行情数据报文
	 * 
	 * @param raw_data
	 *            行情数据报文
	 */
	@Override
	public final boolean setBody(byte[] raw_data) {
		try {
			// Parsing uses whatever protocol type is set globally at the time; it is not changed
			// here.
			RecordList packet = new TypedRecordList(raw_data);
			super.packet = packet;
			snapshots = packet.getRecords();
			refresh();
			return (true);
		} catch (Exception e) {
			setName("实时数据报文解包失败！");
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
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
		// Pre-increments the cursor, clamps it with select, then loads the record only when it
		// exists, so an empty list loads nothing.
		select(++currentIndex);
		List<MarketDataPacket> index = snapshots;
		if (index != null) {
			if (currentIndex < index.size()) {
				currentSnapshot = snapshots.get(currentIndex);
				currentQuote = currentSnapshot.getBody();
				currentTotals = currentSnapshot.getExtension();
				loadPriceLevels((currentInfo = currentSnapshot.getHeader())
						.getTypeBits());
				// Per-record scale is applied before the format is picked.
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
		long result = quote instanceof AggregateQuoteData ? ((AggregateQuoteData) quote)
				.getTradeInfo().getTradeAmount()
				: 0;
		return (result);
	}

	/**
	 * The tick detail's sell volume, or 0 for a null or non-aggregate quote.
	 */
	public final long getRangeMaxVolume() {
		StockRecord quote = currentQuote;
		if (quote == null) {
			return (0);
		}
		long result = quote instanceof AggregateQuoteData ? ((AggregateQuoteData) quote)
				.getTradeInfo().getTickDetail().getSellVolume()
				: 0;
		return (result);
	}

	/**
	 * 参考价文本：扩展记录成交信息的首项按价格放大倍数还原后格式化；不是扩展记录时为"--"
	 * 
	 * @see AggregateQuoteData#getTradeInfo()
	 */
	public final String getReferencePriceText() {
		StockRecord quote = currentQuote;
		if (!(quote instanceof AggregateQuoteData)) {
			// A null quote is not an instance either, so it also yields "--".
			return ("--");
		}
		// Example: a trade amount of 15230 with scale 1000 gives 15.23, which is then formatted
		// with the format chosen in selectCurrent.
		return (format.format(((AggregateQuoteData) quote).getTradeInfo().getTradeAmount() / scale));
	}

	/**
	 * 参考量文本：扩展记录成交信息的第二项；不是扩展记录时为"--"
	 * 
	 * @see AggregateQuoteData#getTradeInfo()
	 */
	public final String getReferenceVolumeText() {
		StockRecord quote = currentQuote;
		if (!(quote instanceof AggregateQuoteData)) {
			return ("--");
		}
		// Unscaled, as a plain decimal string.
		return (String.valueOf(((AggregateQuoteData) quote).getTradeInfo().getTradeVolume()));
	}

	/**
	 * 构造实时行情数据
	 * 
	 * @param raw_data
	 *            行情数据报文
	 */
	public RealtimeQuoteData(byte[] raw_data) {
		super(raw_data);
		setSeqNo(527);
		// Parses at once, so snapshots is ready after construction if the parse succeeds.
		setBody(raw_data);
	}
}
