/*
 * Shows the disclaimer screen. initLayout sets the layout and finds the text view, and initData
 * sets the title and fills the text from the "disclaimer" preference config entry, so initLayout
 * has to run first.
 */
package com.wellebex.winner.userinfo.setting;

import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.userinfo.UserInfoAbstractActivity;

public class DisclaimerActivity extends UserInfoAbstractActivity {
	private TextView disclaimerText;

	@Override
	protected final void initLayout() {
		setContentView(R.layout.disclaimer_layout);
		disclaimerText = (TextView) findViewById(R.id.TV_disclaimer);
	}

	@Override
	protected final void initData() {
		titleTextView.setText("免责声明");
		disclaimerText.setText(WinnerApplication2.getInstance().getPreferences().getConfig("disclaimer"));
	}
}
