package com.wellebex.winner.application.hsactivity.help;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.config.ConfigManager;

/**
 * 帮助 ("1-19", from the settings' help entry and the home function grid): how to use the app's
 * main functions, and under it the customer-service hotline from the config.
 */
public class HelpActivity extends AbstractActivity {
	private TextView helpText;
	private TextView serviceText;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.help_activity);
		helpText = (TextView) findViewById(R.id.help_text);
		serviceText = (TextView) findViewById(R.id.help_service_text);

		helpText.setText(getResources().getString(R.string.help_text));

		ConfigManager preferences = WinnerApplication2.getInstance().getPreferences();
		String telephone = preferences.getValue("sercices_telephone");
		// Without a configured hotline the service line is left out.
		if (TextUtils.isEmpty(telephone)) {
			serviceText.setVisibility(View.GONE);
		} else {
			serviceText.setText(preferences.getValue("serveices_help") + "\n客服热线：" + telephone);
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "帮助";
	}
}
