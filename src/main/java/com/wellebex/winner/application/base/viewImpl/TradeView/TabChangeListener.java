/*
 * Reacts to tab changes in the new trade home page's top bar. It moves the bar highlight and the
 * pager to the checked index, makes the first account whose client category type matches the
 * current account, and refreshes the account button.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.widget.RadioGroup;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.info.item.InfoItemListener;
import com.wellebex.winner.data.product.AccountManager;
import com.wellebex.winner.model.AccountInfo;

import java.util.List;

final class TabChangeListener implements InfoItemListener {

	final NewTradeHomeView view;

	TabChangeListener(NewTradeHomeView view) {
	    this.view = view;
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		view.topBar.updateSelection(checkedId);
		view.viewPager.setCurrentItem(checkedId);
		// Tab 0 maps to type 1 and every other tab to type 3; current is cleared first, so it
		// stays null when no account matches.
		int type = 3;
		if (checkedId == 0) {
			type = 1;
		}
		AccountManager accountManager = WinnerApplication2.getInstance()
				.getConnectionManager();
		accountManager.setCurrent(null);
		List<AccountInfo> accountInfos = accountManager.getAccounts();
		for (int i = 0; i < accountInfos.size(); i++) {
			if (accountInfos.get(i).getClientCategory().getType() == type) {
				accountManager.setCurrent(accountInfos.get(i));
				break;
			}
		}
		view.refreshAccount();
	}
}
