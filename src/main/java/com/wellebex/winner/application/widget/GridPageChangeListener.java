/*
 * Pager listener for an HsGridView: on each page selection it first moves the dot indicator to the
 * new page and then lets the grid react to it. Scroll progress and scroll state changes are
 * ignored.
 */
package com.wellebex.winner.application.widget;

import android.support.v4.view.ViewPager;

/**
 * 表格翻页事件侦听器
 */
final class GridPageChangeListener implements ViewPager.OnPageChangeListener {
	final HsGridView grid;
	/**
	 * 初始化构造函数
	 * 
	 * @param grid
	 *            表格视图对象
	 */
	GridPageChangeListener(HsGridView grid) {
		this.grid = grid;
	}

	@Override
	public void onPageSelected(int page) {
		grid.dotIndicator.selectPoint(page);
		grid.onPageSelected(page);
	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		//do nothing
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		//do nothing
	}
}
