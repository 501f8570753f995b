package com.wellebex.winner.userinfo.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose pages change only by code (the login-type links), not by swiping, so a swipe
 * on a form field is never taken for a page change.
 */
public class ScrollViewPage extends ViewPager {

	private boolean swipeEnabled = true;

	public ScrollViewPage(Context context) {
		super(context);
	}

	public ScrollViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Called once the adapter is set: shows the first page and turns swiping off.
	 */
	public void setup() {
		swipeEnabled = false;
		setCurrentItem(0, false);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return swipeEnabled && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return swipeEnabled && super.onTouchEvent(ev);
	}
}
