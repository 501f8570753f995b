package com.wellebex.winner.application.hsactivity.info.activity;

/**
 * A content request (20526/20527) came back with an error: the list of the previous column is
 * cleared, so no stale rows stay under the newly chosen column.
 */
final class PriceFormats implements Runnable {

	PriceFormats(ServiceMainHandler handler) {
		this.handler = handler;
	}

	public final void run() {
		handler.activity.listView.setAdapter(null);
	}

	final ServiceMainHandler handler;
}
