package com.wellebex.winner.userinfo.util;

import android.os.AsyncTask;
import android.os.SystemClock;
import android.widget.TextView;

/**
 * 验证码倒计时: after a code is sent, the "get code" view is disabled and counts 60 seconds down
 * ("60s后重发"), then shows "获取验证码" again and can be pressed. Cancelling (e.g. when the screen
 * closes) stops the count without touching the view again.
 */
public class CountdownTask extends AsyncTask<Void, Integer, Void> {

	/** 倒计时秒数 */
	static final int SECONDS = 60;

	private TextView textView;

	public CountdownTask() {
	}

	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	@Override
	protected void onPreExecute() {
		if (textView != null) {
			textView.setEnabled(false);
		}
	}

	@Override
	protected Void doInBackground(Void... params) {
		for (int i = SECONDS; i > 0 && !isCancelled(); i--) {
			publishProgress(i);
			SystemClock.sleep(1000L);
		}
		return null;
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		if (textView != null) {
			textView.setText(values[0] + "s后重发");
		}
	}

	@Override
	protected void onPostExecute(Void result) {
		if (textView != null) {
			textView.setText("获取验证码");
			textView.setEnabled(true);
		}
	}
}
