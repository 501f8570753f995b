/*
 * Turns a tap on an option button into onOptionClick, using the position parsed from the button's
 * tag.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.View;

final class OptionButtonClickListener implements View.OnClickListener {

	final OptionButtonAdapter optionButtonAdapter;

	OptionButtonClickListener(OptionButtonAdapter optionButtonAdapter) {

		this.optionButtonAdapter = optionButtonAdapter;
	}

	@Override
	public final void onClick(View v) {

		OnOptionClickListener listener = optionButtonAdapter.listener;
		// Any exception, including a missing or non-numeric tag or one thrown by the callback, is
		// caught and ignored.
		try {
			if (listener != null) {
				String text = v.getTag().toString();
				int position = Integer.parseInt(text);
				optionButtonAdapter.listener.onOptionClick(position);
			}
		} catch (Exception e) {
		}
	}

}
