/*
 * Click handler shared by the search layout's clear icon and cancel text, which it tells apart by
 * view id.
 */
package com.wellebex.winner.trade.views;

import android.view.View;

import com.wellebex.winner.trades.R;

final class CodeSearchClickListener implements View.OnClickListener {
	final HsTradeCodeSearchLayout layout;

	CodeSearchClickListener(HsTradeCodeSearchLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void onClick(View paramView) {
		if (paramView.getId() == R.id.clear_code_iv) {
			this.layout.codeEdit.setText("");
		} else if (paramView.getId() == R.id.cancel_tv) {
			// Clicks from any other view id are ignored.
			this.layout.cancel();
		}

	}
}
