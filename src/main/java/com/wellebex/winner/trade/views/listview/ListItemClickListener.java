package com.wellebex.winner.trade.views.listview;

/**
 * 列表项点击回调
 */
public interface ListItemClickListener
{
	/**
	 * 点击第position行
	 */
	void onItemClick(int position);
	
	/**
	 * 点击第position行展开菜单中的第index项
	 */
	void onSubItemClick(int position, int index);
}
