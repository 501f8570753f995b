package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.view.View;
import android.widget.AdapterView;

/**
 * Term spinner of the pledge screen. Choosing another term asks again for the pledge figures of
 * the chosen stock, since getActivityTitle sends the selected term's days with the query.
 */
final class ZhiyaDaysSelectedListener implements AdapterView.OnItemSelectedListener {
	final RZDXStockZhiyaActivity activity;

	ZhiyaDaysSelectedListener(RZDXStockZhiyaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The query names the selected stock, so nothing is sent before one is chosen.
		if (this.activity.selectedStock != null) {
			this.activity.getActivityTitle();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
