package com.wellebex.winner.trade.views.listview;

/**
 * 列表行内按钮点击回调
 */
public interface MenuClickListener
{
	/**
	 * type: -1 提示, 0 标签, 1 撤单
	 */
	void onMenuClick(int position, int type);
}
