/*
 * Reacts to a tab tap by recording its index and then showing that tab. The index must be set
 * first, because showSelectedTab reads selectedTab.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import com.wellebex.winner.application.widget.OnTabSelectListener;

final class HomeTabListener implements OnTabSelectListener {
    HomeTabListener(HomeNewsComponent home) {
        this.home = home;
    }

    final HomeNewsComponent home;

    @Override
    public final void onTabSelected(int index) {
        this.home.selectedTab = index;
        this.home.showSelectedTab();    // 切换页签显示
    }
}
