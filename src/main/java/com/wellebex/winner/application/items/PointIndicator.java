package com.wellebex.winner.application.items;

import android.content.Context;
import android.util.AttributeSet;

import com.wellebex.winner.application.widget.NoticeNum;

/**
 * Dots under the asset summary, one per currency it switches between (人民币, 美元, 港币).
 */
public class PointIndicator extends NoticeNum {

	private static final int CURRENCY_COUNT = 3;

	public PointIndicator(Context context) {
		super(context);
	}

	public PointIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Draws the dots, the first one marked.
	 */
	public final void init() {
		setCount(CURRENCY_COUNT);
	}
}
