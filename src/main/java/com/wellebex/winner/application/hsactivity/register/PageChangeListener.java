/*
 * Tab listener that shows the page at the selected tab's index, so it relies on tabs and pages
 * being added in the same order.
 */
package com.wellebex.winner.application.hsactivity.register;

import com.wellebex.winner.application.widget.OnTabSelectListener;

final class PageChangeListener implements OnTabSelectListener {
    final PhoneNumLoginActivity activity;

    PageChangeListener(PhoneNumLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(int pageIndex) {
        activity.registerPages.setDisplayedChild(pageIndex);
    }
}
