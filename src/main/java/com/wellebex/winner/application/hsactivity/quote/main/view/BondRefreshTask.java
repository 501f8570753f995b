package com.wellebex.winner.application.hsactivity.quote.main.view;

import java.util.TimerTask;

/**
 * Timer task of BondMainView: each run sends the page's requests again.
 */
final class BondRefreshTask extends TimerTask {
	final BondMainView mainView;

	BondRefreshTask(BondMainView mainView) {
		super();
		this.mainView = mainView;
	}

	@Override
	public final void run() {
		this.mainView.requestData();
	}
}
