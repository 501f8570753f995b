/*
 * Reacts to edits of the security code field. It skips the change that comes right after a price
 * is set, and hides suggestions while updating or when the text already matches the selected
 * stock. Otherwise it clears the stock and asks the activity to query the typed code.
 */
package com.wellebex.winner.sharetransfer.neeq;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;

final class CodeTextWatcher implements QueryResultListener {
	final NeeqBaseBuySellActivity activity;

	CodeTextWatcher(NeeqBaseBuySellActivity neeqbasebuysellactivity) {
		activity = neeqbasebuysellactivity;
	}

	@Override
	public final void onTextChanged(CharSequence s) {
		// priceSet is a one-shot flag: it swallows exactly this change and is then reset.
		if (activity.priceSet) {
			activity.priceSet = false;
			return;
		} else if (activity.isUpdating
				|| (activity.stock != null && activity.stock
						.getCode().equals(s.toString()))) {
			activity.codeEdit.setAdapter(null);
			activity.codeEdit.setDropDownHeight(0);
			return;
		}
		// Text longer than six characters after trimming is ignored entirely.
		if (s.toString().trim().length() > 6)
			return;
		// A full six-character code closes the drop-down and clears the form and exchange type
		// before querying. Shorter input shows suggestions a quarter of the screen high.
		if(s.length()==6){
			activity.codeEdit.setAdapter(null);
			activity.codeEdit.setDropDownHeight(0);
			activity.resetInput(false);
			activity.exchangeType = "";

		}else {
			activity.codeEdit.setDropDownHeight(WinnerApplication2.screenHeight/4);

		}
		if (s.length() > 0) {
			activity.stock = null;
			activity.requestCodeQuery(s);
		} else {
			activity.resetInput(false);
		}
	}
}
