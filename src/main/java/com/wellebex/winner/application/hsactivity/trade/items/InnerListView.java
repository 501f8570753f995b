/*
 * Provides a ListView that, on its first intercept call, climbs its parents to the nearest
 * ScrollView and caches it. It then tells that ScrollView to stop intercepting when a touch goes
 * down and to intercept again on up or cancel. If no ScrollView ancestor exists, the search
 * repeats on each call and the events pass through unchanged.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.ListView;
import android.widget.ScrollView;

/**
 * 嵌在ScrollView中的ListView：按下时禁止外层ScrollView拦截触摸事件，抬起或取消时恢复。
 */
public class InnerListView extends ListView {
	public InnerListView(Context context) {
		super(context);
	}

	public InnerListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public InnerListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// The search is retried on every call while no ScrollView has been cached, for example
		// before the view is attached.
		if (scrollParent == null) {
			ViewParent parent = this;
			while (true) {
				parent = parent.getParent();
				if (parent == null) {
					break;
				} else if (parent instanceof ScrollView) {
					scrollParent = (ScrollView) parent;
					break;
				}
			}
		}
		if (scrollParent != null) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The argument is inverted inside setDisallowIntercept: DOWN passes true to
				// requestDisallowInterceptTouchEvent, and UP or CANCEL passes false.
				setDisallowIntercept(false);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				setDisallowIntercept(true);
				break;
			}
		}
		// The ListView's own interception result is always returned; this method only adjusts the
		// parent.
		return super.onInterceptTouchEvent(ev);
	}
	
	private void setDisallowIntercept(boolean b) {
		scrollParent.requestDisallowInterceptTouchEvent(!b);
	}

	private ScrollView scrollParent;
}
