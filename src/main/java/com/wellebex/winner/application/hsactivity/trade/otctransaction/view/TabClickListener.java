package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.view.View;

/**
 * A tab title was tapped: its tag is the page index, and the pager moves there (the pager then
 * moves the underline).
 */
final class TabClickListener implements View.OnClickListener {
    final OTCUnderlineTabView tabView;

    TabClickListener(OTCUnderlineTabView tabView) {
        this.tabView = tabView;
    }

    @Override
    public void onClick(View v) {
        if (tabView.viewPager2 != null) {
            tabView.viewPager2.setCurrentItem((Integer) v.getTag());
        }
    }
}
