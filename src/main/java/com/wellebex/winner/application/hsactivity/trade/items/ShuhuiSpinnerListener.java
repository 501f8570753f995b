/*
 * On each spinner selection, tells the view's callback that an empty code was selected and then
 * reruns queryRedeemableShares. When the view has no callback, neither step happens.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;
import android.widget.AdapterView;

final class ShuhuiSpinnerListener implements AdapterView.OnItemSelectedListener{

	final TradeETFshuhuiView view;

	ShuhuiSpinnerListener(TradeETFshuhuiView f) {
		this.view = f;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View v, int position, long id) {

		if (view.callback != null) {
			view.callback.onCodeSelected("");
			TradeETFshuhuiView.queryRedeemableShares(view);
		}

	}

	@Override
	public final void onNothingSelected(AdapterView<?> arg0) {
		// Do nothing
	}

}
