/*
 * Pager adapter whose pages are the grid views built by HomeIconView, which sets them directly
 * through the package-visible pages field. The key for each page is the page view itself, so
 * isViewFromObject is an identity check. Returning POSITION_NONE makes the pager drop and recreate
 * every page after notifyDataSetChanged. No state is saved or restored.
 */
package com.wellebex.winner.application.hsactivity.home.components.homeicon;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Description:首页图标分页适配器
 */
final class IconPagerAdapter extends PagerAdapter {

	final HomeIconView owner;

	public IconPagerAdapter(HomeIconView owner) {
		this.owner = owner;
	}

	List<View> pages;

	private boolean isValidPosition(int position) {
		return (pages != null && pages.size() > position);
	}

	@Override
	public final void destroyItem(View container, int position, Object object) {
		if (object == null) {
			return;
		}
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public final void finishUpdate(View container) {

	}

	@Override
	public final int getCount() {

		int result = 0;
		// isValidPosition(0) is true only when the list is non-null and non-empty, so a null list
		// gives zero pages.
		if (isValidPosition(0)) {
			result = pages.size();
		}

		return result;
	}

	@Override
	public final int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public final Object instantiateItem(View container, int position) {
		((ViewGroup) container).addView(pages.get(position));
		return isValidPosition(position) ? pages.get(position) : null;
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public final void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public final Parcelable saveState() {
		return null;
	}

	@Override
	public final void startUpdate(View container) {

	}
}
