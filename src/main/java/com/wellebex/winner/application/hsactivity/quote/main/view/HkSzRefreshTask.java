package com.wellebex.winner.application.hsactivity.quote.main.view;

import java.util.TimerTask;

/**
 * Timer task of HkSzMainView: each run sends the view's quote requests again.
 */
final class HkSzRefreshTask extends TimerTask {
	final HkSzMainView mainView;

	HkSzRefreshTask(HkSzMainView mainView) {
		super();
		this.mainView = mainView;
	}

	@Override
	public final void run() {
		this.mainView.requestData();
	}
}
