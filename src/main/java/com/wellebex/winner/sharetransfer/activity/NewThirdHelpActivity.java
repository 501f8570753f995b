/*
 * Shows a help page whose text is an HTML string stored in the application preferences under
 * "new_third_help_message", titled 帮助.
 */
package com.wellebex.winner.sharetransfer.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.sharetransfer.R;

public class NewThirdHelpActivity extends TradeAbstractActivity {

	@Override
	public void onWellebexCreate(Bundle icicle) {
		super.onWellebexCreate(icicle);
		setContentView(R.layout.new_third_help_activity);
		TextView helpTxt = (TextView) findViewById(R.id.help_txt);
		WinnerApplication2 app = WinnerApplication2.getInstance();
		String message = app.getPreferences().getString("new_third_help_message");
		// The stored text is parsed as HTML, so its tags become formatting rather than visible
		// text.
		helpTxt.setText(Html.fromHtml(message));
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "帮助";
	}
}
