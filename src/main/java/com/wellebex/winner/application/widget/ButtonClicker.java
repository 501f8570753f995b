/*
 * Wraps one button so that running this task fires a click on it through performClick, which
 * invokes the button's registered click listener.
 */
package com.wellebex.winner.application.widget;

import android.widget.Button;

final class ButtonClicker implements Runnable {
	final HsTabView4NinePatch owner;
	final Button button;
	
	ButtonClicker(HsTabView4NinePatch owner,Button button){
		this.owner = owner;
		this.button = button;
	}
	@Override
	public void run() {
		button.performClick();
	}
}
