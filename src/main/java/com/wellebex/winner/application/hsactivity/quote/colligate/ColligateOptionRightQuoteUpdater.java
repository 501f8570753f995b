/*
 * Runnable that fills the right option panel's total money, total volume, average price and
 * previous-settlement fields from QuoteStatistics once load accepts the holding's product. Null
 * statistics or a failed load leave the panel unchanged.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.graphics.Color;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

import java.text.DecimalFormat;

final class ColligateOptionRightQuoteUpdater implements Runnable {

	final ColligateOptionDetailRightView view;

	final QuoteStatistics statistics;

	final Holding stock;

	ColligateOptionRightQuoteUpdater(ColligateOptionDetailRightView v, QuoteStatistics q, Holding s) {
		view = v;
		statistics = q;
		stock = s;
	}

	@Override
	public final void run() {
		if (statistics == null)
			return;
		if (!statistics.load(stock.getProduct())) {
			return;
		}

		DecimalFormat format = SecurityInfoTable.formatFor(stock.getProduct());

		view.totalMoneyView.setText(StringUtils.formatDecimal(statistics.formatChangeRatio(), 2));
		view.totalMoneyView.setTextColor(-859136);

		view.totalVolumeView.setText(StringUtils.formatDecimal(statistics.formatVolume(), 2));
		view.totalVolumeView.setTextColor(-859136);
		int level1 = statistics.getPrecisionCode();
		// The average is the change ratio divided by volume and by the precision code, then by
		// holdVolume when the info updater has set it. For example, 50000 / 100 / 10 gives 50, and
		// with holdVolume 10 it becomes 5.
		float avgPriceNum = statistics.getChangeRatio() / statistics.getVolume() / level1;
		if (view.holdVolume != 0) {
			avgPriceNum = avgPriceNum / view.holdVolume;
		}
		// Volume is checked along with the average because a zero volume makes the float division
		// give infinity or NaN instead of throwing.
		if (StringUtils.isZero(avgPriceNum) || statistics.getVolume() <= 0) {
			view.averagePriceView.setText("--");
			view.averagePriceView.setTextColor(Color.WHITE);
		} else {
			view.averagePriceView.setText(format.format(avgPriceNum));
			// Unlike the other fields, the average is coloured against the fallback price rather
			// than the effective price.
			view.averagePriceView.setTextColor(StockColors.colorForChange(avgPriceNum, stock.getFallbackPrice()));
		}

		view.prevSettlementView.setText(String.valueOf(statistics.getTurnoverRate()));
		view.prevSettlementView.setTextColor(Color.WHITE);

	}

}
