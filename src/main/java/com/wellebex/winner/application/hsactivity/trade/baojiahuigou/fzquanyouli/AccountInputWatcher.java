/*
 * Toggles the code input's suggestion drop-down as the typed text changes, using the adapter
 * stored on the view, which AccountListHandler replaces after each stock query.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import com.wellebex.winner.application.hsactivity.base.listener.QueryResultListener;
import com.wellebex.winner.application.base.WinnerApplication;

final class AccountInputWatcher implements QueryResultListener
{
	final BjhgAgencyEntrustView view;

	AccountInputWatcher(BjhgAgencyEntrustView bjhgagencyentrustview) {
		this.view = bjhgagencyentrustview;
	}

	@Override
	public final void onTextChanged(CharSequence charsequence)
	{
		// A full six-character entry hides the suggestion list.
		if (charsequence.length() == 6)
		{
			view.codeInput.setAdapter(null);
			view.codeInput.setDropDownHeight(0);
		}
		else
		{
			// Any other length, including zero, restores the current adapter with a drop-down a
			// quarter of the screen tall. For example, a screen height of 1920 gives 480.
			view.codeInput.setAdapter(view.codeAdapter);
			view.codeInput.setDropDownHeight(WinnerApplication.screenHeight / 4);
		}
	}

}
