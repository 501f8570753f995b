/*
 * Sends clicks on the title bar's search, back and settings buttons to the matching
 * TitleBarManager action, chosen by view id.
 */
package com.wellebex.winner.application.manager.page;

import android.view.View;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.tendcloud.tenddata.TCAgent;

/**
 * 点击处理器
 */
final class HeaderClickListener implements View.OnClickListener {

	final TitleBarManager titleBar;

	HeaderClickListener(TitleBarManager titleBar) {
		this.titleBar = titleBar;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see View.OnClickListener#onClick(View)
	 */
	@Override
	public final void onClick(final View v) {
		// Any other id falls to default and does nothing; the boolean result of handleBack is
		// dropped here.
		switch (v.getId()) {
		case R.id.search_button:
			// The search event is logged only when the analytics preference equals "1".
			if (WinnerApplication2.getInstance().getPreferences().getString("talkigdata_enable").equals("1")) {
				TCAgent.onEvent(titleBar.context, "220012", "自选编辑");
			}
			titleBar.openSearch();
			break;
		case R.id.left_back_button:
			titleBar.handleBack();
			break;
		case R.id.set_button:
			titleBar.openSettings();
		default:
			break;
		}
	}
}
