/*
 * Turns touch gestures on a FenshiView into selection changes. Presses, scrolls and long presses
 * set selectedIndex to the data index under the touch x and request a redraw. A long press inside
 * the price area near the cross point of an interactive view instead clears the selection and the
 * cross point and sends message 988 to dataHandler. A single tap sends message 989.
 */
package com.wellebex.winner.application.hsactivity.quote.trend;

import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.wellebex.winner.model.Holding;

final class FenshiGestureListener implements GestureDetector.OnGestureListener {

	/**
	 * Set true on a show press and cleared on every down event.
	 */
	private boolean longPressed;
	final FenshiView view;

	FenshiGestureListener(FenshiView view) {
		this.view = view;
	}
	public final boolean onDown(MotionEvent e) {
		longPressed = false;
		return true;
	}

	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		// Scrolling moves the selection only when a stock is set and the view is interactive.
		if (view.stock != null) {
			float x = e2.getX();
			Holding h = view.stock;
			if (view.interactive) {
				int index = view.indexAt(x);
				view.selectedIndex = index;
				view.postInvalidate();
			}
		}
		return true;
	}

	public final void onShowPress(MotionEvent e) {
		longPressed = true;
		float x = e.getX();
		if (view.interactive) {
			int index = view.indexAt(x);
			view.selectedIndex = index;
			view.postInvalidate();
		}
	}

	/**
	 * Without a dataHandler the tap is left unconsumed.
	 */
	public final boolean onSingleTapUp(MotionEvent e) {
		if (null != view.dataHandler) {
			Message msg = new Message();
			msg.what = 989;
			view.dataHandler.sendMessage(msg);
			return true;
		}
		return false;
	}

	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		int selIndex = view.selectedIndex;
		return selIndex != 0;
	}

	public final void onLongPress(MotionEvent e) {
		float x = e.getX();
		float y = e.getY();
		// Long presses outside the price area change nothing.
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
			// A cross point of -1/-1 marks that no cross is shown.
			if (view.isNearCross(x, y)) {
				view.selectedIndex = 0;
				view.crossPointX = -1;
				view.crossPointY = -1;
				if (null != view.dataHandler) {
					Message msg = new Message();
					msg.what = 988;
					view.dataHandler.sendMessage(msg);
				}
				view.postInvalidate();
			} else {
				int index = view.indexAt(x);
				view.selectedIndex = index;
				view.postInvalidate();
			}
		}
	}
}
