package com.wellebex.winner.application.hsactivity.quote.main.view;

import java.util.TimerTask;

/**
 * Timer task of HuShenMainView: each run sends the page's requests again.
 */
final class HuShenRefreshTask extends TimerTask {
	final HuShenMainView mainView;

	HuShenRefreshTask(HuShenMainView mainView) {
		super();
		this.mainView = mainView;
	}

	@Override
	public final void run() {
		this.mainView.requestData();
	}
}
