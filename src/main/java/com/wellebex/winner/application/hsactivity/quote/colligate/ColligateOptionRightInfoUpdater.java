/*
 * Runnable that fills the right option panel's limit-down, daily-limit and settlement fields from
 * a StockQuote, after selecting the record keyed by the holding's product. A null quote or a
 * failed selection changes nothing.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.graphics.Color;
import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils;

import java.text.DecimalFormat;

final class ColligateOptionRightInfoUpdater implements Runnable {

	final ColligateOptionDetailRightView view;

	final StockQuote quote;

	final Holding stock;

	ColligateOptionRightInfoUpdater(ColligateOptionDetailRightView v, StockQuote q, Holding s) {
		view = v;
		quote = q;
		stock = s;
	}

	@Override
	public final void run() {
		if (quote == null)
			return;
		if (!quote.selectKey(stock.getProduct()))
			return;

		IndexItem indexItem = null;
		// For zero-type products, the security record's count is stored on the view, and the quote
		// updater then divides its average price by it.
		if (StringUtils.isZero(stock.getProductType())) {
			view.holdVolume = quote.getSecurityInfo().getCount();
		}
		indexItem = SecurityInfoTable.getInstance().getInfo(stock.getProduct().getTypeBits());
		if (indexItem != null) {
			ColligateOptionDetailRightView.unitDivisor = indexItem.level;
		}

		DecimalFormat format = SecurityInfoTable.formatFor(stock.getProduct());
		// Both raw values are scaled down by the static divisor, which was either just set above
		// or left by an earlier update.
		view.limitDownView.setText(format.format(quote.getChangeRate() / ColligateOptionDetailRightView.unitDivisor));
		view.dailyLimitView.setText(format.format(quote.getLastPrice() / ColligateOptionDetailRightView.unitDivisor));
		// The settlement field shows the raw total amount, without the divisor or the product
		// format.
		view.settlementView.setText(String.valueOf(quote.getTotalAmount()));
		view.settlementView.setTextColor(Color.WHITE);
	}

}
