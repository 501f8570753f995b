/*
 * Runs before a TabView draws, once its indicator has a width. It turns the title widths stored by
 * setTitles into measured distances between tab text centers, then marks the view laid out and
 * places the indicator on the selected tab.
 */
package com.wellebex.winner.views.tab;

import android.view.View;
import android.view.ViewTreeObserver;

final class TabLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final TabView tabView;

    TabLayoutPreDrawListener(TabView view ) {
        this.tabView = view;
    }

    @Override
    public boolean onPreDraw() {
        if (tabView.indicatorView != null) {
            int width = tabView.indicatorView.getWidth();
            // Returning true keeps this listener registered and lets this pass draw, so the work
            // is retried on the next pre-draw.
            if (width == 0) {
                // Indicator may not be layed out yet
                return true;
            }
            tabView.getViewTreeObserver().removeOnPreDrawListener(this);
            tabView.halfIndicatorOffset = width / 2;
        }

        int tabCnt = tabView.tabContainer.getChildCount();
        int widthSoFar = 0;
        for (int i = 0; i < tabCnt; i++) {
            View tabView = this.tabView.tabContainer.getChildAt(i);
            if (i == 0) {
                widthSoFar = tabView.getWidth() - this.tabView.tabHalfWidths[i];
                continue;
            }

            // Children alternate tab, separator, tab, so after the loop the sum of entries 0..k is
            // tab k's text center. Example: tabs 100 wide, separators 20, first text 60, last text
            // 40; the entries become 30, 140 and 150, with sums 30, 170 and 320.
            if (i % 2 == 1) {
                widthSoFar += tabView.getWidth();
            } else if (i == tabCnt - 1) {
                this.tabView.tabHalfWidths[i / 2] = tabView.getWidth() + widthSoFar - this.tabView.tabHalfWidths[i / 2];
            } else {
                int half = tabView.getWidth() / 2;
                this.tabView.tabHalfWidths[i / 2] = widthSoFar + half;
                widthSoFar = half;
            }
        }

        this.tabView.laidOut = true;
        this.tabView.updateSelected(this.tabView.selectedIndex);

        return false;
    }

}
