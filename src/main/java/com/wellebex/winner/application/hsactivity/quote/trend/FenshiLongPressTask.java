package com.wellebex.winner.application.hsactivity.quote.trend;

/**
 * Repeats the long-press handling at the stored touchX and touchY. It sends no message to the
 * callback handler.
 */
final class FenshiLongPressTask implements Runnable {

	final FenshiView view;

	FenshiLongPressTask(FenshiView view) {
		this.view = view;
	}

	public final void run() {
		float x = view.touchX;
		float y = view.touchY;
		// The result is not checked, so positions outside the bounds are still processed.
		FenshiView.inBounds(view, x, y);
		if (!view.isTouchable()) {
			int index = view.indexAt(x);
			view.selectedIndex = index;
			view.postInvalidate();
			return;
		}
		if (view.isTouchable()) {
			if (view.hitTest(x, y)) {
				view.selectedIndex = 0;
				FenshiView.resetCrosshair(view);
				FenshiView.resetMarkers(view);
				FenshiView.resetLabels(view);
				FenshiView.resetCache(view);
				view.postInvalidate();
			} else {
				int index = view.indexAt(x);
				view.selectedIndex = index;
				view.postInvalidate();
			}
		}
	}
}
