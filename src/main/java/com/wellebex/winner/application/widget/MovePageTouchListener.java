/*
 * Records where a touch on a MovePageListView starts and, on each move or lift, sets
 * loadFromBottom from the direction: a finger above its start point means an upward drag. Each
 * move or up also clears loading so the scroll listener may request a page again. The touch is
 * never consumed.
 */
package com.wellebex.winner.application.widget;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

final class MovePageTouchListener implements View.OnTouchListener {
	final MovePageListView list;

	MovePageTouchListener(MovePageListView list) {
		this.list = list;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			Log.d("NewsListView", " touch Y");
			list.startY = (int) event.getY();
			return false;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			if (event.getY() < list.startY) {
				list.loadFromBottom = true;
			} else {
				list.loadFromBottom = false;
			}
			break;
		default:
			return false;
		}
		list.loading = false;
		return false;
	}

}
