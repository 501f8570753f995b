/*
 * Shows the IPO calendar page in the web view, using the URL configured under the
 * "transfer_ipo_calendar" key.
 */
package com.wellebex.winner.sharetransfer.activity.ipo;

import android.text.TextUtils;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.TradeHtmlActivity;

public class TransferIPOCalendarActivity extends TradeHtmlActivity {

	@Override
	protected final void loadHelpUrl() {
		String url = WinnerApplication2.getInstance().getQuoteIndexItems().getValue("transfer_ipo_calendar");
		// With no configured URL the screen closes instead of loading anything.
		if (TextUtils.isEmpty(url)) {
			finish();
			return;
		}
		webView.loadUrl(url);
	}
}
