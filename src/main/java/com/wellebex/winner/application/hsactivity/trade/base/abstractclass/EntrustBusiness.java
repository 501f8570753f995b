package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;

/**
 * Base of the business classes of entrust pages. Most have no extra views below the main entrust
 * view, so onCreateEntrustViews returns null unless overridden.
 */
public abstract class EntrustBusiness extends AbstractTradeBusiness implements EntrustBusinessCallback {

	public EntrustBusiness(WinnerTradeEntrustPage page) {
		super(page);
	}

	public WinnerTradeEntrustPage getEntrustPage() {
		return (WinnerTradeEntrustPage) getPage();
	}

	@Override
	public View onCreateEntrustViews() {
		return null;
	}
}
