/*
 * Runs the long-press selection logic of FenshiGestureListener against the stored downX/downY.
 * Unlike the listener, clearing the cross point here sends no message to dataHandler.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

final class FenshiLongPressTask implements Runnable {

	final FenshiView view;

	FenshiLongPressTask(FenshiView view) {
		this.view = view;
	}

	public final void run() {
		float x = view.downX;
		float y = view.downY;
		// Positions outside the bounds are ignored.
		if (!view.isInPriceArea(x, y)) {
			return;
		}
		if (!view.interactive) {
			int index = view.indexAt(x);
			view.selectedIndex = index;
			view.postInvalidate();
			return;
		}
		if (view.interactive) {
			// Near the cross point the selection resets to 0 and the cross to -1/-1. Anywhere else
			// the index under x is selected.
			if (view.isNearCross(x, y)) {
				view.selectedIndex = 0;
				view.crossPointX = -1;
				view.crossPointY = -1;
				view.postInvalidate();
			} else {
				int index = view.indexAt(x);
				view.selectedIndex = index;
				view.postInvalidate();
			}
		}
	}
}
