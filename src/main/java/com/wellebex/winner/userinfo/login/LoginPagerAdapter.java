/*
 * Pages a ViewPager through the activity's prebuilt pageViews list. It adds and removes those same
 * view objects instead of creating new ones, so each page's widgets keep their state across
 * swipes.
 */
package com.wellebex.winner.userinfo.login;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class LoginPagerAdapter extends PagerAdapter {
	final UserLoginActivity activity;

	LoginPagerAdapter(UserLoginActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public final int getCount() {
		return activity.pageViews.size();
	}

	@Override
	public final Object instantiateItem(ViewGroup container, int position) {
		View view = activity.pageViews.get(position);
		container.addView(view);
		return view;
	}

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(activity.pageViews.get(position));
	}

	@Override
	public final boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the key, so an identity comparison is
		// enough to match them.
		return view == object;
	}
}
