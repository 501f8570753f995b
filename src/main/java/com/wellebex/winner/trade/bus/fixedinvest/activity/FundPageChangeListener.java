/*
 * Keeps the tab bar in step with swipes in the fixed-investment pager and refreshes the page that
 * becomes visible; the scroll callbacks do nothing.
 */
package com.wellebex.winner.trade.bus.fixedinvest.activity;

import android.support.v4.view.ViewPager;

final class FundPageChangeListener implements ViewPager.OnPageChangeListener {
    final FundFixedInvestActivity activity;

    FundPageChangeListener(FundFixedInvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int paramInt) {
    }

    @Override
    public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
    }

    @Override
    public final void onPageSelected(int paramInt) {
        activity.tabBar.updateSelection(paramInt);
        // Page 0 is the invested list, and any other index refreshes the available list.
        if (paramInt == 0) {
            activity.investPage.refresh();
        } else {
            activity.unInvestPage.refresh();
        }
    }
}
