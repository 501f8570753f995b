/*
 * Sends a PositionRequest as an item of the internal message and parses the reply as a
 * PositionResponse into snapshots. Records are chosen by index with select or by identifier with
 * load, and either one fills the current snapshot, quote, totals, identifier and format. setBody
 * does not call refresh, so scale is not taken from the reply header.
 */
package com.wellebex.a.c.a.a.indicator;

import com.wellebex.protocol.Identifier;
import com.wellebex.realtime.MarketDataPacket;
import com.wellebex.market.protocol.position.PositionRequest;
import com.wellebex.market.protocol.position.PositionResponse;

/**
 * 指定排序行情数据
 * 
 */
public final class SortedMarketData extends
		QuoteStatistics {

	private PositionRequest request;

	public SortedMarketData() {
		super(515, 515);
		request = new PositionRequest();
		addItem(request);
	}

	@Override
	public final boolean load(final Identifier id) {
		// currentInfo is set even when the lookup below fails.
		currentInfo = id;
		try {
			if (id != null) {
				// A null from findItem makes local.getBody() throw, which ends in false with
				// currentInfo already changed.
				MarketDataPacket local = currentSnapshot = ((PositionResponse) packet)
						.findItem(id);
				currentQuote = local.getBody();
				currentTotals = local.getExtension();
				format = SecurityInfoTable.formatFor(id);
				return (true);
			}
		} catch (Exception e) {
		}
		return (false);
	}

	/**
	 * 解析指定排序行情数据报文
	 * 
	 * @param raw_data
	 *            行情数据报文
	 */
	@Override
	public final boolean setBody(byte[] raw_data) {
		try {
			PositionResponse packet = new PositionResponse(raw_data);
			super.packet = packet;
			snapshots = packet.getItems();
			return (true);
		} catch (Exception e) {
			setName("指定排序报文解包失败！");
			com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
		}
		return (false);
	}

	@Override
	public final void select(int index) {
		// No bounds check: an out-of-range index throws from List.get, and currentIndex is not
		// changed.
		MarketDataPacket local = (currentSnapshot = snapshots.get(index));
		currentTotals = local.getExtension();
		currentQuote = local.getBody();
		currentInfo = local.getHeader();
		if (currentInfo != null) {
			format = SecurityInfoTable.formatFor(currentInfo);
		}
	}

	public SortedMarketData(byte[] raw_data) {
		super(raw_data);
		setSeqNo(515);
		setBody(raw_data);
	}
}
