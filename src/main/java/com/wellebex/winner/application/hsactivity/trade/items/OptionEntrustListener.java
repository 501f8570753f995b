/*
 * Stock-picker callback for OptionEntrustView: a picked code is written into its contract field,
 * and a picked holding changes nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.model.Holding;

final class OptionEntrustListener implements StockSelectListener {
	final OptionEntrustView view;
	
	OptionEntrustListener(OptionEntrustView entrust) {
		view = entrust;
	}

	@Override
	public final void onStockSelected(Holding holding) {
		
	}

	@Override
	public final void onCodeSelected(String code) {
		view.contractEdit.setText(code);
	}
}
