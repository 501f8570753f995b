/*
 * Click handler for DBWLoginActivity: only the ok_button view acts, reading the password, hiding
 * the soft keyboard, then sending the login request with that password.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;

import com.wellebex.winner.trades.R;

final class LoginClickListener implements View.OnClickListener {
	final DBWLoginActivity activity;

	LoginClickListener(DBWLoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onClick(View card) {
		if (card.getId() == R.id.ok_button) {
			String password = activity.passwordEditText.getText()
					.toString();
			activity.dismissSoftKeyBoard();
			activity.sendLoginRequest(password);
		}
	}
}
