/*
 * PagerAdapter that serves a list of ready-made views as pages. Each page's key object is the view
 * itself, which is added to the pager on instantiate and removed on destroy. A null or empty list
 * gives zero pages, and no state is saved or restored.
 */
package com.wellebex.winner.application.widget;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

final class ViewListPagerAdapter extends PagerAdapter
{
	final TitleViewPage page;
	List<View> views;

	public ViewListPagerAdapter(TitleViewPage paramTitleViewPage, List<View> paramList)
	{
		super();
		this.page = paramTitleViewPage;
		this.views = paramList;
	}

	private boolean hasView(int paramInt)
	{
		// A null list counts as holding no views.
		return (this.views != null) && (this.views.size() > paramInt);
	}

	@Override
	public final void destroyItem(View paramView, int paramInt, Object paramObject)
	{
		// Removes the list's view at that position and does not use paramObject.
		if (hasView(paramInt))
			((ViewPager)paramView).removeView(this.views.get(paramInt));
	}

	@Override
	public final void finishUpdate(View paramView)
	{
	}

	@Override
	public final int getCount()
	{
		// hasView(0) is true only for a non-null, non-empty list, so both null and empty give a
		// count of 0.
		return hasView(0) ? this.views.size() : 0;
	}

	@Override
	public final Object instantiateItem(View paramView, int paramInt)
	{
		((ViewGroup)paramView).addView(this.views.get(paramInt));
		return hasView(paramInt) ? this.views.get(paramInt) : null;
	}

	@Override
	public final boolean isViewFromObject(View paramView, Object paramObject)
	{
		// This works because instantiateItem returns the page view itself as its key.
		return paramView == paramObject;
	}

	@Override
	public final void restoreState(Parcelable paramParcelable, ClassLoader paramClassLoader)
	{
	}

	@Override
	public final Parcelable saveState()
	{
		return null;
	}

	@Override
	public final void startUpdate(View paramView)
	{
	}
}
