/*
 * Run on the UI thread by EditMyStockHandler to put the activity's newest adapter on the stock
 * list and request a redraw.
 */
package com.wellebex.winner.application.hsactivity.quote.mystock;

final class EditMyStockRefreshRunnable implements Runnable {
	final EditMyStockHandler handler;

	EditMyStockRefreshRunnable(EditMyStockHandler editMyStockHandler) {
		super();
		handler = editMyStockHandler;
	}

	@Override
	public final void run() {
		handler.activity.stockListView
				.setAdapter(handler.activity.stockAdapter);
		handler.activity.stockListView.postInvalidate();
	}
}
