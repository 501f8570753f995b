/*
 * Shows a message's text and date, taken from the "content" and "date" extras that
 * XyMessageService.showNotification puts into its intent.
 */
package com.wellebex.winner.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;

public class NotificationDetail extends Activity {

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail);
		Intent intent = getIntent();
		String content = intent.getStringExtra("content");
		String date = intent.getStringExtra("date");
		((TextView) findViewById(R.id.notification_content)).setText(content);
		((TextView) findViewById(R.id.notification_date)).setText(date);
	}
}
