package com.wellebex.winner.application.hsactivity.quote.main.view;

import java.util.TimerTask;

/**
 * Timer task of HkShMainView: each run sends the view's quote requests again.
 */
final class HkShRefreshTask extends TimerTask {
	final HkShMainView mainView;

	HkShRefreshTask(HkShMainView mainView) {
		super();
		this.mainView = mainView;
	}

	@Override
	public final void run() {
		this.mainView.requestData();
	}
}
