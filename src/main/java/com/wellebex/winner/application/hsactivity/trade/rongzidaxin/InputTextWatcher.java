/*
 * Sends a ration request after any edit that leaves the watched text non-empty. Clearing the field
 * sends nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.text.Editable;
import android.text.TextWatcher;

final class InputTextWatcher implements TextWatcher {
	final RZDXNewStockRationActivity activity;
	
	InputTextWatcher(RZDXNewStockRationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// This runs after every change, so typing a six-character code sends six requests, one per
		// keystroke.
		if(s.toString().length() > 0){
			this.activity.sendRationRequest();
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		return;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		return;
	}
	
}
