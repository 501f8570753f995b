/*
 * A LinearLayout that consumes ACTION_POINTER_DOWN, so no extra finger's down reaches its
 * children, and passes every other event on as usual.
 */
package com.wellebex.winner.application.base.viewImpl.MyStockView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class InterMultTouchLinearLayout extends LinearLayout {

	public InterMultTouchLinearLayout(Context context) {
		super(context);
	}

	public InterMultTouchLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public InterMultTouchLinearLayout(Context context, AttributeSet attrs,
			int defStyle) {
		// defStyle is not passed on to the superclass, so this constructor behaves like the
		// two-argument one.
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		// A second finger's down event is consumed here and never
		// reaches the children.
		if (ev.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}
}
