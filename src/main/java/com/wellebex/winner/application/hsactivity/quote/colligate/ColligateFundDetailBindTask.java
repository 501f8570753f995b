/*
 * Fills the fund detail panel's text views from one statistics packet once it loads for the
 * holding's product. It sets limit prices, volume, net ratio, total amount, turnover, average
 * price and two per-unit figures, colouring several of them against the holding's effective price.
 * It then shows or hides the extra product rows and redraws the view.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.view.View;

import com.wellebex.pair.ShortPair;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.a.c.a.a.codec.DataUtils;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.tools.StringUtils2;

import java.text.DecimalFormat;
import java.util.List;

final class ColligateFundDetailBindTask implements Runnable {
	final ColligateFundDetailDownView view;
	final QuoteStatistics quote;
	final Holding stock;

	ColligateFundDetailBindTask(final ColligateFundDetailDownView view,
			final QuoteStatistics quote, final Holding stock) {
		this.view = view;
		this.quote = quote;
		this.stock = stock;
	}

	public final void run() {
		// If the load fails, no view is touched.
		if (this.quote.load(stock.getProduct())) {
			DecimalFormat formatter = SecurityInfoTable
					.formatFor(this.stock.getProduct());
			// The view's averagePrice field takes the previous close.
			view.averagePrice = quote.getPreClose();

			// 刷新涨停价
			float price = this.quote.getHighLimit();
			// A high limit of zero or less shows the no-data string and keeps the old colour.
			if (price > 0) {
				view.highestPriceView.setTextColor(StockColors.colorForChange(price,
						this.stock.getEffectivePrice()));
				view.highestPriceView.setText(formatter.format(price));
			} else {
				view.highestPriceView.setText(view.getContext().getResources()
						.getString(R.string.no_data));
			}

			// This view gets the holding's own formatted price, not a value read from the quote.
			view.preClosePriceView.setText(this.stock.getFormattedPrice());

			// 刷新成交量
			int tradeVolumeLevel = DataUtils.getLevel(this.stock.getProduct());
			String text;
			// Integer division by the product's level, for example a volume of 12345 at level 100
			// gives 123. The level must be nonzero, and any result of 0 or less shows no-data.
			long tradeVolumng = this.quote.getVolume() / tradeVolumeLevel;
			if (tradeVolumng > 0) {
				text = StringUtils.formatDecimal(String.valueOf(tradeVolumng), 2);
			} else {
				text = view.getContext().getResources()
						.getString(R.string.no_data);
			}
			view.volumeView.setText(text);

				view.orderRateView.setText(this.quote.formatNetRatio());
				view.orderRateView.setTextColor(StockColors.colorForProfit(this.quote));

			// 刷新总量
			int totalAmountLevel = this.quote.getUnit();
			// A unit of 1 or less, or market type 8192, forces the divisor to 1. After this line
			// totalAmountLevel is always at least 1.
			if (totalAmountLevel <= 1
					|| this.quote.getCurrentInfo()
							.getMarketType() == 8192) {
				totalAmountLevel = 1;
			}
			text = SecurityInfoTable.formatFor(this.quote.getCurrentInfo())
					.format(this.quote.getTotalAmount() / totalAmountLevel);

			view.turnoverView.setText(StringUtils.formatDecimal(text, 2));

			// 刷新成交额
			List<ShortPair> fundFlow;
			// A range stored per product in the settings wins. Otherwise the default range for the
			// product type is used.
			if (WinnerApplication2.getInstance().getSettingsStore()
					.getRange(this.stock.getProduct()) == null) {
				fundFlow = SecurityInfoTable.getInstance().getRange(
						this.stock.getProductType());
			} else {
				fundFlow = WinnerApplication2.getInstance()
						.getSettingsStore()
						.getRange(this.stock.getProduct());
			}
			view.volumeRateView.setText(this.quote.calcTurnoverText(view.tradeCount, fundFlow));

			view.lowestPriceView.setText(this.quote.formatLowLimit());
			// The low-limit text is always set, but its colour changes only when both prices are
			// positive, so otherwise the earlier colour stays.
			if (this.quote.getLowLimit() > 0 && this.stock.getEffectivePrice() > 0)
				view.lowestPriceView.setTextColor(StockColors.colorForChange(this.quote
						.getLowLimit(), this.stock.getEffectivePrice()));

			view.openPriceView.setText(this.quote.formatAvgPrice());
			if (this.quote.getAvgPrice() > 0	&& this.stock.getEffectivePrice() > 0)
				view.openPriceView.setTextColor(StockColors.colorForChange(this.quote
						.getAvgPrice(), this.stock.getEffectivePrice()));

			// Subtype 0 divides by 1 and others divide by the clamped total-amount unit. Either
			// way the divisor is never zero.
			int unit = 1;
			if (this.stock.getProduct().getSubtype() == 0) {
				unit = 1;
			} else {
				unit = totalAmountLevel;
			}

			// The two values are divided as floats and each gets a fixed colour constant, not a
			// change-based colour.
			view.outerPlateView.setText(StringUtils.formatDecimal(""
					+ (this.quote.getBidRatio() / (float) unit), 2));
			view.outerPlateView.setTextColor(0xFFF24957);
			view.traysView.setText(StringUtils.formatDecimal(""
					+ ((this.quote.getSettlePrice()) / (float) unit), 2));
			view.traysView.setTextColor(0xFF07A75A);

			view.currentAmountView.setText(StringUtils.formatDecimal(this.quote
					.formatChangeRatio(), 2));

			// The divider and both extra rows are shown only when the product type has a value,
			// and hidden otherwise.
			if (StringUtils2.hasValue(stock.getProductType())) {
				view.dividerView.setVisibility(View.VISIBLE);
				view.firstLayout.setVisibility(View.VISIBLE);
				view.secondLayout.setVisibility(View.VISIBLE);
				view.firstValueView.setText(stock.getProductName());
				view.secondValueView.setText(StringUtils2.hasValue(stock.getStockName()) ? "--"
						: stock.getStockName());
			} else {
				view.dividerView.setVisibility(View.GONE);
				view.firstLayout.setVisibility(View.GONE);
				view.secondLayout.setVisibility(View.GONE);
			}
			view.invalidate();
		}
	}
}
