package com.wellebex.winner.application.hsactivity.quote.kline;

import android.view.View;

/**
 * Opens the indicator list of the K-line chart anchored to the tapped view.
 */
final class KlineClickListener implements View.OnClickListener {
	final KlineViewMain mainView;

	KlineClickListener(KlineViewMain mainView) {
		this.mainView = mainView;
	}

	@Override
	public final void onClick(View view) {
		this.mainView.attachView(view);
	}
}
