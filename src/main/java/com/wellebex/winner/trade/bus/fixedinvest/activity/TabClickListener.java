package com.wellebex.winner.trade.bus.fixedinvest.activity;

import android.widget.RadioGroup;

import com.wellebex.winner.application.hsactivity.info.item.InfoItemListener;

/**
 * Tab bar clicks: the tab's index (its button id) is the page to show. The page listener then
 * refreshes that page.
 */
final class TabClickListener implements InfoItemListener {
    final FundFixedInvestActivity activity;

    TabClickListener(FundFixedInvestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (activity.viewPager.getCurrentItem() != checkedId) {
            activity.viewPager.setCurrentItem(checkedId);
        }
    }
}
