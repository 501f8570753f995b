/*
 * Extends ViewPager so that it accepts only a TabPageAdapter and keeps a linked TabView, the
 * adapter's page activation and an optional PageSelectListener in step with the current page.
 * Programmatic changes go through the setCurrentItem overrides, which hide the old page first.
 * Swipes are recognized in onPageScrolled, which either slides the indicator or settles a new
 * selection.
 */
package com.wellebex.winner.views.tab;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class TabViewPager extends ViewPager {

    private TabView tabView;
    private PageSelectListener pageChangeListener;
    private int pendingItem = -1;

    public TabViewPager(Context context) {
        super(context);
    }

    public TabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setTabView(TabView tabView) {
        this.tabView = tabView;
        // The link goes both ways so that tab clicks can reach this pager.
        if (tabView != null) {
            tabView.setViewPager(this);
        }
    }

    /*
     * (non-Javadoc)
     * @see android.support.v4.view.ViewPager#onPageScrolled(int, float, int)
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // A programmatic jump counts as finished once a scroll reports its target position.
        if (pendingItem == position)
            pendingItem = -1;

        if (tabView != null) {
            // Only the indicator moves while the reported page is still the selected one, the
            // offset is at least 0.1, or a jump is in flight; otherwise the swipe is taken as
            // settled on position. Example: swiping back from 1 to 0 reports position 0 with a
            // falling offset, and selection switches once the offset drops below 0.1.
            if (position == tabView.getSelectedIndex() || positionOffset >= 0.1 || pendingItem != -1) {
                tabView.onScroll(position + positionOffset);
            } else {
                tabView.onPageSelected(position);

                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }
        }

        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public final void selectItem(int i, Bundle bundle) {
        ((TabPageAdapter) getAdapter()).setPageArguments(i, bundle);
        setCurrentItem(i, false);
    }

    /*
     * (non-Javadoc)
     * @see android.support.v4.view.ViewPager#setCurrentItem(int)
     */
    @Override
    public void setCurrentItem(int item) {
        int selectedItem = getCurrentItem();
        if (selectedItem != item) {
            ((TabPageAdapter) getAdapter()).deactivatePage(selectedItem);
        }

        super.setCurrentItem(item);

        if (tabView != null) {
            // TabView.onPageSelected moves the indicator and activates the new page.
            tabView.onPageSelected(item);
        }
    }

    public final void setPageChangeListener(PageSelectListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /*
     * (non-Javadoc)
     * @see android.support.v4.view.ViewPager#setCurrentItem(int, boolean)
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(item);
        }

        int selectedItem = getCurrentItem();
        if (selectedItem != item) {
            ((TabPageAdapter) getAdapter()).deactivatePage(selectedItem);
        }

        // Marks the jump so that onPageScrolled moves only the indicator until the target position
        // is reached.
        pendingItem = item;
        super.setCurrentItem(item, smoothScroll);

        ((TabPageAdapter) getAdapter()).activatePage(item);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // Any other adapter, null included, is ignored; the casts to TabPageAdapter elsewhere in
        // this class rely on that.
        if (adapter instanceof TabPageAdapter) {
            super.setAdapter(adapter);
        } else {
            return;
        }
    }

}
