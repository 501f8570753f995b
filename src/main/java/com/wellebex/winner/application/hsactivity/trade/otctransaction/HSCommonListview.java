/*
 * ListView whose onMeasure replaces the height spec so all rows are laid out at once, while the
 * width spec is passed through unchanged.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class HSCommonListview extends ListView {

	/** constructor inherited from super */
	public HSCommonListview(Context context) {
		super(context);
	}

	/** constructor inherited from super */
	public HSCommonListview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** constructor inherited from super */
	public HSCommonListview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 以最大高度测量，使列表在外层滚动视图中完整展开
		int expandSpec = View.MeasureSpec.makeMeasureSpec(
				Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);

		// Shifting by two keeps the size inside the bits MeasureSpec reserves for size, since its
		// top two bits carry the mode.
		super.onMeasure(widthMeasureSpec, expandSpec);
	}


}
