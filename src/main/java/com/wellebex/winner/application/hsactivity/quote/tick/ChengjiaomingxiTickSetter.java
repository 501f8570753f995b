/*
 * Rebuilds the tick-detail list of a TurnChengjiaomingxiView from a ReportData batch for one
 * quote. It selects the batch for quoteKey, empties the view's items, and then walks every record.
 * Each record with at least one whole hand of volume and a positive price becomes a MingXiItem
 * holding the minute, the formatted price, the volume in hands and two colors. The view's
 * lastX/lastY carry the previous record's turnover and profit, and each record's price is compared
 * against them to pick its color. At the end the list goes through prepareItems when clearFirst is
 * set, and through trimToVisible otherwise.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import android.util.Log;

import com.wellebex.a.c.a.a.codec.DataUtils;
import com.wellebex.a.c.a.a.indicator.ReportData;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.protocol.Identifier;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

final class ChengjiaomingxiTickSetter implements Runnable {

	final TurnChengjiaomingxiView view;
	final ReportData tickList;
	final Identifier quoteKey;
	final boolean clearFirst;

	ChengjiaomingxiTickSetter(TurnChengjiaomingxiView view, ReportData tickList, Identifier quoteKey, boolean clearFirst) {
		this.view = view;
		this.tickList = tickList;
		this.quoteKey = quoteKey;
		this.clearFirst = clearFirst;
	}

	public final void run() {
		Log.d("ChengjiaomingxiView", "setTickData invoke");
		if (tickList == null || quoteKey == null) {
			Log.d("ChengjiaomingxiView", "setTickData invoke null");
			return;
		}
		// If the batch does not select for this quote, the view's existing items stay untouched.
		if (!tickList.select(quoteKey)) {
			return;
		}
		view.items.removeAll(view.items);

		view.scrollOffset = view.quote.getEffectivePrice();
		view.setQuote(view.quote);

		Log.d("ChengjiaomingxiView", "dataSize=" + tickList.getCount());
		int tickCount = 0;

		if (tickList.getCount() >= view.visibleCount) {
			tickCount = 0;
		} else {
			if (true == clearFirst || tickList.getCount() < view.visibleCount)
				tickList.reset();
			tickCount = 1;
		}

		// A perHand of 0 means no lot size is set yet, so it is taken from the quote. Index
		// products use 1, which shows their volume as it arrives.
		if (view.perHand == 0) {
			view.perHand = DataUtils.getLevel(quoteKey);
		}

		if (StringUtils.isIndexType(view.quote.getProductType())) {
			view.perHand = 1;
		}

		tickList.reset();
		while (tickList.isReady()) {
			tickList.selectCurrent();
			if (tickList.getVolume() / view.perHand > 0 && tickList.getPrice() > 0) {
				int min = view.indexToMinute(tickList.getCode());
				String text = StringUtils.formatDecimals(String.valueOf((int) (tickList.getVolume() / view.perHand)), 2);
				int textColor;
				if (tickCount == 0) {
					if (view.lastY != 0) {
						if (view.lastX == 0 || tickList.getPrice() >= view.lastY) {
							textColor = -898729;
						} else {
							if (tickList.getPrice() <= view.lastX) {
								textColor = -16275622;
							} else {
								textColor = TurnChengjiaomingxiView.trendColor(tickList.getPrice(), tickList.getProfit());
							}
						}
					} else {
						textColor = -16275622;
					}
				} else {
					textColor = TurnChengjiaomingxiView.trendColor(tickList.getPrice(), tickList.getProfit());
				}
				int altTextColor = StockColors.colorForChange(tickList.getPrice(), view.scrollOffset);
				String dp = SecurityInfoTable.formatFor(quoteKey).format(tickList.getPrice());
				view.items.add(new MingXiItem(min, dp, text, textColor, altTextColor));
			}
			// Only records with volume move the lastX/lastY reference that the next record's color
			// is compared against. The view keeps these values across runs and across pushed
			// updates.
			if (tickList.getVolume() > 0) {
				view.lastX = tickList.getTurnover();
				view.lastY = tickList.getProfit();
			}
			tickCount = 0;
		}

		// A full rebuild goes through prepareItems. Otherwise the list is bounded with
		// trimToVisible, the same call the pushed-update path uses.
		if (clearFirst) {
			view.items.size();
			TurnChengjiaomingxiView.prepareItems(view);
		} else {
			TurnChengjiaomingxiView.trimToVisible(view);
		}
		Log.d("ChengjiaomingxiView", "mingXiList=" + view.items.size());
	}
}
