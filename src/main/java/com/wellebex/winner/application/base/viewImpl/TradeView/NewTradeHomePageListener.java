/*
 * Keeps a NewTradeHomeView's top tab bar in step with its pager by selecting the tab at the same
 * position as the selected page; scroll events are ignored.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.support.v4.view.ViewPager;

final class NewTradeHomePageListener implements ViewPager.OnPageChangeListener {
    final NewTradeHomeView homeView;

    NewTradeHomePageListener(NewTradeHomeView paramNewTradeHomeView) {
        this.homeView = paramNewTradeHomeView;
    }

    public final void onPageScrollStateChanged(int paramInt) {
    }

    public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2) {
    }

    public final void onPageSelected(int paramInt) {
        // Page positions and tab indexes are assumed to match one to one.
        this.homeView.topBar.selectTab(paramInt);
    }
}
