package com.wellebex.winner.application.hsactivity.setting;

/**
 * Shows the market-data site name that the 232 reply gave (UI thread).
 */
final class QuoteSiteUpdater implements Runnable {
	final AboutHandler handler;

	QuoteSiteUpdater(AboutHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		this.handler.aboutActivity.quoteVersionTx.setText("当前行情站点信息：" + About.quoteSiteInfo);
	}
}
