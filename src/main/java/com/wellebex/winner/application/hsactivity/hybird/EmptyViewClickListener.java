package com.wellebex.winner.application.hsactivity.hybird;

import android.view.View;

/**
 * A tap on the empty view (no stock to show news for) checks the stock lists again and loads the
 * page if there are stocks now.
 */
final class EmptyViewClickListener implements View.OnClickListener {
	final MyStockWebViewActivity activity;

	EmptyViewClickListener(MyStockWebViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.onShow();
	}
}
