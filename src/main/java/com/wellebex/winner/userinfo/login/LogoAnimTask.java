package com.wellebex.winner.userinfo.login;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.view.ViewGroup;

/**
 * Moves the login form up (keyboard shown) or back down (keyboard hidden) in small steps. The
 * parameters are: start offset, step, number of steps, milliseconds per step, end offset. The
 * offset is the form's top margin in the root frame; the last step sets the end offset exactly.
 */
final class LogoAnimTask extends AsyncTask<Integer, Integer, Integer> {
	final UserLoginActivity activity;

	LogoAnimTask(UserLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	protected final Integer doInBackground(Integer... params) {
		int offset = params[0];
		int delta = params[1];
		int steps = params[2];
		int speed = params[3];
		for (int i = 0; i < steps && !isCancelled(); i++) {
			offset += delta;
			publishProgress(offset);
			SystemClock.sleep(speed);
		}
		return params[4];
	}

	@Override
	protected final void onProgressUpdate(Integer... values) {
		moveTo(values[0]);
	}

	@Override
	protected final void onPostExecute(Integer end) {
		moveTo(end);
	}

	private void moveTo(int offset) {
		ViewGroup.LayoutParams params = activity.loginRootLayout.getLayoutParams();
		if (params instanceof ViewGroup.MarginLayoutParams) {
			((ViewGroup.MarginLayoutParams) params).topMargin = offset;
			activity.loginRootLayout.setLayoutParams(params);
		}
	}
}
