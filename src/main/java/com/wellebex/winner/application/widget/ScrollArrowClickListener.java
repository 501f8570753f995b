/*
 * Scrolls a MyScrollTabView's tab strip by one tab width per arrow tap, using the first tab's
 * measured width as the step for every tab. The left arrow stops at 0, and the right arrow stops
 * where the last tabs fill the visible width.
 */
package com.wellebex.winner.application.widget;

import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;

/**
 * 左右翻页按钮的点击事件侦听器
 */
final class ScrollArrowClickListener implements View.OnClickListener {
	final MyScrollTabView tabView;
	
	/**
	 * 构造函数
	 * 
	 * @param tabView 父控件
	 */
	ScrollArrowClickListener(MyScrollTabView tabView) {
		this.tabView = tabView;
	}
	
	public void onClick(View v) {
		int contentWidth = tabView.scrollContent.getWidth();
		int itemWidth = tabView.contentLayout.getWidth();
		float xScroll = tabView.scrollContent.getScrollX();
		int index = 0;
		int size = 0;
		TextView tab = tabView.tabViews.get(index);
		size = tab.getMeasuredWidth();
		float xScroll_next = xScroll + size;
		// count is how many whole tabs fit: content width 720 and tab width 200 give 3, so with 8
		// tabs the right limit is (8 - 3) * 200 = 1000.
		int count = contentWidth/ size;
		switch(v.getId()){
		case R.id.left_forward_btn:
			xScroll_next = xScroll - size;
			if(xScroll_next < 0){
				xScroll_next = 0;
			}
			break;
		case R.id.right_forward_btn:
			if(xScroll_next >= (tabView.tabViews.size() - count) * size){
				xScroll_next = (tabView.tabViews.size() - count) * size;
			}
			break;
		}
		tabView.scrollContent.scrollTo(Float.valueOf(xScroll_next).intValue(), 0);

	}

}
