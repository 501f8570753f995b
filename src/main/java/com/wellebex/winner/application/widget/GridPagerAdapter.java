/*
 * Backs a ViewPager with a list of page views supplied by the grid. Each page object is the view
 * itself, so an identity comparison matches pages to views. Pages are added to the container when
 * instantiated and removed when destroyed, the count is zero when the list is null or empty, and
 * no state is saved or restored.
 */
package com.wellebex.winner.application.widget;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * PagerAdapter接口适配类
 */
final class GridPagerAdapter extends PagerAdapter {
	final HsGridView grid;
	/**
	 * 页面视图列表
	 */
	List<View> pages;

	/**
	 * 构造方法
	 * 
	 * @param pages
	 *            页面视图列表
	 */
	public GridPagerAdapter(HsGridView grid, List pages) {
		this.grid = grid;
		this.pages = pages;
	}

	private boolean isValidPosition(int position) {
		// True when the list exists and is longer than the position; with 3 pages, position 2
		// passes and position 3 fails.
		return pages != null && pages.size() > position;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		if (isValidPosition(position))
			((ViewPager) container).removeView(pages.get(position));
	}

	@Override
	public int getCount() {
		return isValidPosition(0) ? pages.size() : 0;
	}

	@Override
	public Object instantiateItem(View container, int position) {
		((ViewGroup) container).addView(pages.get(position));
		return isValidPosition(position) ? pages.get(position) : null;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void finishUpdate(View arg0) {
		// do nothing
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
		// do nothing
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void startUpdate(View arg0) {
		// do nothing
	}
}
