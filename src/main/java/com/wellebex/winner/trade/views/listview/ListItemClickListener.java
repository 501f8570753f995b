package com.wellebex.winner.trade.views.listview;

/**
 * 列表项点击回调
 */
public interface ListItemClickListener
{
	/**
	 * 点击第position行（只听滚动的实现不处理）
	 */
	default void onItemClick(int position) {
	}
	
	/**
	 * 点击第position行展开菜单中的第index项
	 */
	void onSubItemClick(int position, int index);

	/**
	 * 列表滚动状态改变（只听点击的实现不处理）
	 */
	default void onScrollStateChanged(int scrollState) {
	}
}
