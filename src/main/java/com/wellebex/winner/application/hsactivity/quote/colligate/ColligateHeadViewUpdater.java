/*
 * Runnable that copies quote statistics into a ColligateHeadView's quote model and then redraws
 * the view. It first refreshes the price views and the latest price through static helpers on the
 * view. It then sets the high limit and, only for a holding with a non-empty product name, the low
 * limit and average price. Each colour comes from StockColors.colorForChange against a reference
 * price: the fallback price when the product type is zero, otherwise the effective price.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

import java.text.DecimalFormat;

final class ColligateHeadViewUpdater implements Runnable {

	final ColligateHeadView view;

	final QuoteStatistics statistics;

	final DecimalFormat format;

	final Holding stock;

	ColligateHeadViewUpdater(ColligateHeadView v, QuoteStatistics q, DecimalFormat fm, Holding s) {
		view = v;
		statistics = q;
		format = fm;
		stock = s;
	}

	@Override
	public final void run() {
		// Works from view.stock. The passed holding is not read here.
		ColligateHeadView.refreshPriceViews(view, view.stock);
		ColligateHeadView.applyLatestPrice(view, statistics, format);
		view.quoteModel.setHighLimit(statistics.getHighLimit());
		// The high colour is set only when both the limit and the effective price are positive;
		// otherwise the colour from an earlier update stays.
		if (statistics.getHighLimit() > 0 && view.stock.getEffectivePrice() > 0) {
			if (StringUtils.isZero(view.stock.getProductType())) {
				view.quoteModel.setHighColor(StockColors.colorForChange(statistics.getHighLimit(), view.stock.getFallbackPrice()));
			} else {
				view.quoteModel.setHighColor(StockColors.colorForChange(statistics.getHighLimit(), view.stock.getEffectivePrice()));
			}
		}
		// With an empty product name, the low limit and average price are skipped entirely, so the
		// model keeps their earlier values.
		if (!StringUtils.isEmpty(view.stock.getProductName())) {
			view.quoteModel.setLowLimit(statistics.getLowLimit());
			if (statistics.getLowLimit() > 0 && view.stock.getEffectivePrice() > 0) {
				if (StringUtils.isZero(view.stock.getProductType())) {
					view.quoteModel.setLowColor(StockColors.colorForChange(statistics.getLowLimit(), view.stock.getFallbackPrice()));
				} else {
					view.quoteModel.setLowColor(StockColors.colorForChange(statistics.getLowLimit(), view.stock.getEffectivePrice()));
				}
			} else {
				// Unlike the high and average colours, the low colour is also set when the low
				// limit or the effective price is not positive, and in that case it is compared
				// with the effective price.
				view.quoteModel.setLowColor(StockColors.colorForChange(statistics.getLowLimit(), view.stock.getEffectivePrice()));
			}

			view.quoteModel.setAvgPrice(statistics.getAvgPrice());
			if (statistics.getAvgPrice() > 0 && view.stock.getEffectivePrice() > 0) {
				if (StringUtils.isZero(view.stock.getProductType())) {
					view.quoteModel.setAvgColor(StockColors.colorForChange(statistics.getAvgPrice(), view.stock.getFallbackPrice()));
				} else {
					view.quoteModel.setAvgColor(StockColors.colorForChange(statistics.getAvgPrice(), view.stock.getEffectivePrice()));
				}
			}
		}

		// Forces a redraw so that the changed model becomes visible.
		view.invalidate();
	}

}
