package com.wellebex.winner.application.hsactivity.quote.mystock;

import android.app.Activity;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trade2.TradeCallback;

/**
 * Search keyboard of the watch-list editor: a picked stock is added to the watch list and the
 * list is reloaded. A single search hit is picked at once.
 */
final class SoftKeyBoardListener implements TradeCallback {
	final EditMyStockActivity activity;

	SoftKeyBoardListener(EditMyStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onOpen(Activity from, Holding stock) {
		add(stock);
	}

	@Override
	public final void onSwitch(Activity from, Holding stock) {
		add(stock);
	}

	private void add(Holding stock) {
		if (stock == null || stock.getProduct() == null) {
			return;
		}
		if (WinnerApplication2.getInstance().getSettingsStore().addMyStock(stock.getProduct())) {
			StringUtils.showToast("已添加到自选股");
		} else {
			StringUtils.showToast("已在自选股中");
		}
		activity.onShow();
	}

	@Override
	public final void onReset() {
	}

	@Override
	public final void onPause() {
	}

	@Override
	public final boolean isAvailable() {
		return true;
	}
}
