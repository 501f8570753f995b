/*
 * ScrollView that reports each scroll change to at most one ScrollListener, passing only the new
 * vertical offset t and dropping the horizontal and old positions. Setting a listener replaces the
 * previous one, and null stops reporting.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class StockDetailScrollview extends ScrollView {
	
	private ScrollListener scrollListener;

	public StockDetailScrollview(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	public StockDetailScrollview(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public StockDetailScrollview(final Context context) {
		super(context);
	}

	@Override
	protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
		// The base handling runs before the listener is told.
		super.onScrollChanged(l, t, oldl, oldt);
		if(scrollListener != null) {
			scrollListener.onScrolled(t);
		}
	}

	public final void setScrollListener(final ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}
}
