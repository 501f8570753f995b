/*
 * Feeds a ViewPager from the activity's pageViews list. The page count and each page view are read
 * from that list whenever the pager asks, so the list must hold the pages in position order.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

final class HoldPagerAdapter extends PagerAdapter
{

	final OtcTransactionHoldPageActivity activity;

	HoldPagerAdapter(OtcTransactionHoldPageActivity otctransactionholdpageactivity)
	{
		this.activity = otctransactionholdpageactivity;
	}

	@Override
	public final int getCount()
	{
		return activity.pageViews.size();
	}

	@Override
	public final void destroyItem(ViewGroup viewgroup, int i, Object obj)
	{
		// The view is looked up by position instead of through obj, so the list must not change
		// while pages are attached.
		viewgroup.removeView(activity.pageViews.get(i));
	}

	@Override
	public final Object instantiateItem(ViewGroup viewgroup, int i)
	{
		((ViewPager) viewgroup).addView(activity.pageViews.get(i));
		// The page view is itself the key object, which is why isViewFromObject compares by
		// identity.
		return activity.pageViews.get(i);
	}

	@Override
	public final boolean isViewFromObject(View view, Object obj)
	{
		return view == obj;
	}
}
