package com.wellebex.winner.application.hsactivity.quote.main.view;

/**
 * Posted by QuoteMessageHandler after a ranking has been stored; it redraws the list on the UI
 * thread.
 */
final class RankingRefreshRunnable implements Runnable {
	final QuoteMessageHandler handler;

	RankingRefreshRunnable(QuoteMessageHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public final void run() {
		this.handler.mainView.refreshList();
	}
}
