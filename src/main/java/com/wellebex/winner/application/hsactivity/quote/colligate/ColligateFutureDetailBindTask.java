/*
 * Fills the future detail panel from one statistics packet once it loads for the holding's
 * product. It sets limit prices, volume, change ratio, ratio text, average and weighted prices,
 * trade count and its delta, and turnover, colouring prices against the holding's effective price.
 * Turnover uses the per-product settings range or the default range for the product type.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.pair.ShortPair;
import com.wellebex.a.c.a.a.indicator.QuoteStatistics;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.a.c.a.a.codec.DataUtils;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StockColors;
import com.wellebex.winner.tools.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

final class ColligateFutureDetailBindTask implements Runnable {
	final ColligateFutureDetailDownView view;
	final QuoteStatistics quote;
	final Holding stock;

	ColligateFutureDetailBindTask(final ColligateFutureDetailDownView view,
			final QuoteStatistics quote, final Holding stock) {
		this.view = view;
		this.quote = quote;
		this.stock = stock;
	}

	public final void run() {
		// A failed load leaves every view untouched.
		if (this.quote.load(this.stock.getProduct())) {
			final DecimalFormat formatter = SecurityInfoTable
					.formatFor(this.stock.getProduct());
			String s = null;
			final float price = this.quote.getHighLimit();
			// A high limit of zero or less shows no-data instead of a price.
			if (price > 0) {
				this.view.highestPriceView.setTextColor(StockColors.colorForChange(price,
						this.stock.getEffectivePrice()));
				s = formatter.format(price);
				this.view.highestPriceView.setText(s);
			} else {
				this.view.highestPriceView.setText(this.view.getContext().getResources()
						.getString(R.string.no_data));
			}
			// The pre-settlement view shows the packet's turnover-rate value in the product's
			// price format.
			this.view.preSettlementPriceView.setText(formatter.format(this.quote.getTurnoverRate()));
			final int tradeVolumeLevel = DataUtils.getLevel(this.stock
					.getProduct());
			String text2;
			// The volume is divided by the product level before display. A result of 0 or less
			// shows no-data, otherwise it is formatted with no decimals.
			final long tradeVolumng = this.quote.getVolume()
					/ tradeVolumeLevel;
			if (tradeVolumng > 0) {
				text2 = StringUtils.formatDecimal(String.valueOf(tradeVolumng),
						0);
			} else {
				text2 = this.view.getContext().getResources()
						.getString(R.string.no_data);
			}
			this.view.volumeView.setText(text2);
			final float hsgt = this.quote.getChangeRatio();
			this.view.changeRateView.setText(StringUtils.formatDecimal(String.valueOf(hsgt),
					0));
			final String ratioText = this.stock.getRatioText();
			// The ratio text is coloured by comparing the holding's buy price with its effective
			// price.
			final int color = StockColors.colorForChange(this.stock
					.getBuyPrice(), this.stock.getEffectivePrice());
			this.view.turnoverView.setText(ratioText);
			this.view.turnoverView.setTextColor(color);
			final float price2 = this.quote.getLowLimit();
			final float price3 = this.quote.getAvgPrice();
			this.view.lowestPriceView.setText(this.quote.formatLowLimit());
			// Low and average colours change only when both compared prices are positive.
			if (price2 > 0 && this.stock.getEffectivePrice() > 0)
				this.view.lowestPriceView.setTextColor(StockColors.colorForChange(price2,
						this.stock.getEffectivePrice()));
			this.view.openPriceView.setText(this.quote.formatAvgPrice());
			if (price3 > 0 && this.stock.getEffectivePrice() > 0)
				this.view.openPriceView.setTextColor(StockColors.colorForChange(price3,
						this.stock.getEffectivePrice()));
			// The weighted price is coloured with no positivity check, unlike the two prices
			// above.
			this.view.averagePriceView.setText(formatter.format(this.quote.getWeightedPrice()));
			this.view.averagePriceView.setTextColor(StockColors.colorForChange(this.quote
					.getWeightedPrice(), this.stock.getEffectivePrice()));
			this.view.positionView.setText(this.quote.formatTradeCount());
			this.view.dailyIncreaseView.setText(String.valueOf(this.quote.getTradeCountDelta()));
			List<ShortPair> fundFlow;
			// A per-product range from the settings store takes priority over the default for the
			// product type.
			if (WinnerApplication2.getInstance()
					.getSettingsStore().getRange(this.stock.getProduct()) == null) {
				fundFlow = SecurityInfoTable.getInstance().getRange(
						this.stock.getProductType());
			} else {
				fundFlow = WinnerApplication2.getInstance()
						.getSettingsStore().getRange(this.stock.getProduct());
			}
			// The view's tradeCount and the chosen range feed the turnover text.
			this.view.volumeRateView.setText(this.quote.calcTurnoverText(this.view.tradeCount,
					fundFlow));
		}
	}
}
