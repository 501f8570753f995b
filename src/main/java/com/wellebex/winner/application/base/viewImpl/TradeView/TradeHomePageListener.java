/*
 * When the trade home pager changes page, selects the matching menu tab and makes an account of
 * the page's client type current. The target type code is the tabTypes entry for that page. If the
 * current account already has that type, or no account matches it, the current account stays as it
 * was.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.support.v4.view.ViewPager;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.AccountInfo;

import java.util.List;

final class TradeHomePageListener implements ViewPager.OnPageChangeListener {
    final TradeHomeView homeView;

    TradeHomePageListener(TradeHomeView paramTradeHomeView) {
        this.homeView = paramTradeHomeView;
    }

    public final void onPageScrollStateChanged(int paramInt) {
    }

    public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
    }

    public final void onPageSelected(int paramInt) {
        this.homeView.menuBar.selectTab(paramInt);
        List localList = WinnerApplication2.getInstance().getConnectionManager().getAccounts();
        // With no accounts, only the tab changes.
        if ((localList != null) && (localList.size() > 0)) {
            AccountInfo localAccountInfo1 = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount();
            // tabTypes maps a page position to a client type code, so it needs an entry for every
            // page.
            int i = this.homeView.tabTypes[paramInt];
            if (localAccountInfo1.getClientCategory().getTypeCode() != i) {
                int j = localList.size();
                // The first account in list order with a matching type becomes current, and the
                // search stops there.
                for (int k = 0; k < j; k++) {
                    AccountInfo localAccountInfo2 = (AccountInfo) localList.get(k);
                    // Both codes are compared through their string forms, which for ints gives the
                    // same result as numeric equality.
                    if (String.valueOf(((AccountInfo) localList.get(k)).getClientCategory().getTypeCode()).equals(String.valueOf(i))) {
                        WinnerApplication2.getInstance().getConnectionManager().setCurrentAccount(localAccountInfo2);
                        return;
                    }
                }
            }
        }
    }
}
