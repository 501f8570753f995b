package com.wellebex.winner.application.hsactivity.quote.main.view;

import java.util.TimerTask;

/**
 * Timer task of FundsMainView: each run sends the view's quote requests again.
 */
final class FundsRefreshTask extends TimerTask {
	final FundsMainView mainView;

	FundsRefreshTask(FundsMainView mainView) {
		super();
		this.mainView = mainView;
	}

	@Override
	public final void run() {
		this.mainView.requestData();
	}
}
