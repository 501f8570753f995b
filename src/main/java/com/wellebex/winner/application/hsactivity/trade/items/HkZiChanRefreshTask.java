package com.wellebex.winner.application.hsactivity.trade.items;

/**
 * Clears the figures of the Hong Kong asset panel before a new query, so figures of an earlier
 * account or currency are not shown while it is under way.
 */
final class HkZiChanRefreshTask implements Runnable {
	final TradeHKZiChanView view;

	HkZiChanRefreshTask(TradeHKZiChanView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		view.refreshCount = 0;
		view.moneyTotal.setText("--");
		view.moneyYue.setText("--");
		view.moneyAKeyong.setText("--");
		view.moneyHkKeyong.setText("--");
		view.moneyHkDongjie.setText("--");
		view.moneyHkShizhi.setText("--");
		view.canGetView.setText("--");
	}
}
