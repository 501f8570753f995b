package com.wellebex.winner.application.hsactivity.setting;

/**
 * Shows the trading site name that the 232 reply gave (UI thread).
 */
final class TradeSiteUpdater implements Runnable {
	final AboutHandler handler;

	TradeSiteUpdater(AboutHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		this.handler.aboutActivity.tradeVersionTx.setText("当前交易站点信息：" + About.tradeSiteInfo);
	}
}
