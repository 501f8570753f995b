/*
 * Runnable that fills the option detail panel's name, code, contract unit, price and two date
 * fields from a StockQuote's security record. It selects the record keyed by the product of the
 * view's stored holding. When SecurityInfoTable has an entry for the product type bits, it updates
 * the panel's static unit divisor. The price text is the record's time value divided by that
 * divisor.
 */
package com.wellebex.winner.application.hsactivity.quote.colligate;

import com.wellebex.a.c.a.a.indicator.SecurityInfoTable;
import com.wellebex.index.block.IndexItem;
import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.protocol.RecordInfo;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StockColors;

import java.text.DecimalFormat;

final class ColligateOptionDetailDownUpdater implements Runnable {

	final ColligateOptionDetailDownView view;

	final StockQuote quote;

	final Holding stock;

	ColligateOptionDetailDownUpdater(ColligateOptionDetailDownView v, StockQuote q, Holding s) {
		view = v;
		quote = q;
		stock = s;
	}

	@Override
	public final void run() {
		// The key comes from view.stock, not from the holding handed to this runnable, and a
		// failed selection leaves every field unchanged.
		if (!quote.selectKey(view.stock.getProduct()))
			return;

		IndexItem indexItem = null;
		indexItem = SecurityInfoTable.getInstance().getInfo(stock.getProduct().getTypeBits());
		if (indexItem != null) {
			// The divisor is static, so the new value carries over to other instances and later
			// updates; without a table entry, the last divisor, initially 1000, is reused.
			ColligateOptionDetailDownView.unitDivisor = indexItem.level;
		}

		DecimalFormat format = SecurityInfoTable.formatFor(view.stock.getProduct());

		RecordInfo security = quote.getSecurityInfo();
		
		view.nameView.setText(security.getName());
		view.nameView.setTextColor(-859136);
		view.codeView.setText(security.getCode());
		view.codeView.setTextColor(-859136);
		view.contractUnitView.setText(String.valueOf(security.getCount()));
		view.contractUnitView.setTextColor(-859136);
		// For example, a time value of 12345 with divisor 1000 gives 12.345 before formatting.
		view.priceView.setText(format.format((float) security.getTimeValue() / ColligateOptionDetailDownView.unitDivisor));
		// The colour compares the raw time value with the quote's total volume.
		view.priceView.setTextColor(StockColors.colorForChange(security.getTimeValue(), quote.getTotalVolume()));
		view.startDateView.setText(String.valueOf(security.getFieldB()));
		view.startDateView.setTextColor(-859136);
		view.endDateView.setText(String.valueOf(security.getFieldC()));
		view.endDateView.setTextColor(-859136);
	}

}
