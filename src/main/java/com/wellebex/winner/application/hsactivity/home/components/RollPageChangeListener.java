/*
 * Keeps the pager's currentIndex and its dot indicator in step with the selected page. A swipe
 * therefore makes auto-rolling continue from the page now shown.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.support.v4.view.ViewPager;

final class RollPageChangeListener implements ViewPager.OnPageChangeListener {
    final RollViewPager pager;
    RollPageChangeListener(RollViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrollStateChanged(int index) {

    }

    @Override
    public void onPageScrolled(int index, float pos, int value) {

    }

    @Override
    public void onPageSelected(int index) {
        pager.currentIndex = index;
        pager.indicator.selectPoint(pager.currentIndex);
    }
}
