/*
 * Drops the button selection and its highlight as soon as the quantity text differs from the last
 * value a button or price change wrote, so later price changes do not overwrite hand edits.
 */
package com.wellebex.winner.tools;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.winner.trades.R;

final class QuantityWatcher implements TextWatcher {

	final QuantityPicker owner;

	QuantityWatcher(QuantityPicker qp) {
		owner = qp;
	}

	@Override
	public final void onTextChanged(CharSequence cs, int start, int before, int count) {
		if (owner.selectedButton != null
				&& !cs.toString().equals(owner.lastValue)) {
			owner.selectedButton.setBackgroundResource(R.drawable.btn_quanchang);
			owner.selectedButton = null;
		}
	}

	@Override
	public final void afterTextChanged(Editable s) {
	}

	@Override
	public final void beforeTextChanged(CharSequence cs, int i, int j, int k) {
	}
}
