package com.wellebex.winner.application.widget;

/**
 * 列表页翻页
 */
public interface PageScrollCallback {
	/**
	 * 可见区域改变
	 */
	void onVisibleRangeChanged(int min, int max);
	
	/**
	 * 滚动到最顶部
	 */
	void onReachTop();
	
	/**
	 * 滚动到最底部
	 */
	void onReachBottom();
}
