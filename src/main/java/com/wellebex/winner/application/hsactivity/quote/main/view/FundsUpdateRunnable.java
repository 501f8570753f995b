package com.wellebex.winner.application.hsactivity.quote.main.view;

/**
 * Posted by FundsMessageHandler once a response has been stored in the view's quote map; it hands the map to the
 * list on the UI thread.
 */
final class FundsUpdateRunnable implements Runnable {
	final FundsMessageHandler handler;

	FundsUpdateRunnable(FundsMessageHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public final void run() {
		this.handler.mainView.refreshList();
	}
}
