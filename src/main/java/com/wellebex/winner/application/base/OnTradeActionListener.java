/*
 * Callback for trade menu taps; isClickOuter is true when no account matches the menu's trade
 * type.
 */
package com.wellebex.winner.application.base;

import android.view.View;

public interface OnTradeActionListener {
	public void onAction(View v, boolean isClickOuter);
}
