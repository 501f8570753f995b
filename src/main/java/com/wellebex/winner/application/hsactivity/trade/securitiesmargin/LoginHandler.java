package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Handler;
import android.os.Message;

/**
 * Receives the replies of the collateral-transfer login (200) and of the account query sent after
 * it (407). Each reply is handled by LoginResponseTask on the activity's UI thread.
 */
final class LoginHandler extends Handler {
	final DBWLoginActivity activity;

	LoginHandler(DBWLoginActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		this.activity.runOnUiThread(new LoginResponseTask(this, message));
	}
}
