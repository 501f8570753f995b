/*
 * Timer task that asks the input method service of its view's context to show the soft keyboard
 * for that view. It runs on the timer's background thread, and the stored listener is not read by
 * run.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class SecuritiesIntentionBuyShowKeyboardTask extends TimerTask{

	final View view;
	final SecuritiesIntentionBuyFocusListener listener;
	
	SecuritiesIntentionBuyShowKeyboardTask(
			SecuritiesIntentionBuyFocusListener focusListener,
			View view) {
		this.listener = focusListener;
		this.view = view;
	}
	
	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, 0);
	}

}
