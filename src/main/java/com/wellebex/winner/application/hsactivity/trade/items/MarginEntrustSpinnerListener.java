/*
 * Reacts to the margin entrust spinner, and every selection clears the view first. Item id 0
 * disables and empties the contract-number spinner and reports the contract cleared. Any other id
 * enables and shows that spinner and reports a contract selected. Both reports go only to a
 * listener that is set.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import android.widget.AdapterView;

final class MarginEntrustSpinnerListener implements AdapterView.OnItemSelectedListener{

	final TradeMarginEntrustView view;

	MarginEntrustSpinnerListener(TradeMarginEntrustView f) {
		this.view = f;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View v, int position,
			long id) {
		view.clear(true);
		if (0 == id) {
			view.contractNoSpinner.setEnabled(false);
			if (view.contractNoAdapter != null) {
				view.contractNoAdapter.clear();
				view.contractNoAdapter
						.notifyDataSetChanged();
			}
			if (view.listener != null) {
				view.listener.onContractCleared();
			}
		} else {
			view.contractNoSpinner.setEnabled(true);
			view.contractNoSpinner.setVisibility(View.VISIBLE);
			if (view.listener != null) {
				view.listener.onContractSelected();
			}
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> arg0) {
		// Do nothing
	}
}
