package com.wellebex.winner.application.hsactivity.quote.main.view;

/**
 * Posted by HkSzMessageHandler once a response has been stored in the view's quote map; it hands the map to the
 * list on the UI thread.
 */
final class ShuhuiHandler implements Runnable {
	final HkSzMessageHandler handler;

	ShuhuiHandler(HkSzMessageHandler handler) {
		super();
		this.handler = handler;
	}

	@Override
	public final void run() {
		this.handler.mainView.refreshList();
	}
}
