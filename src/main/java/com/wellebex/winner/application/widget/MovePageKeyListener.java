/*
 * Key listener for a MovePageListView that never consumes a key: it reads the action only for
 * first presses and always returns false.
 */
package com.wellebex.winner.application.widget;

import android.view.KeyEvent;
import android.view.View;

final class MovePageKeyListener implements View.OnKeyListener {
	final MovePageListView list;

	MovePageKeyListener(MovePageListView list) {
		this.list = list;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getRepeatCount() == 0) {
			event.getAction();
		}
		
		return false;
	}
}
