package com.wellebex.winner.views.tab;

/**
 * Told by a TabViewPager which page became the current one, whether by swipe or by code.
 */
public interface PageSelectListener {

    void onPageSelected(int position);
}
