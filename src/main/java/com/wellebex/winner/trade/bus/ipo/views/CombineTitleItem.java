package com.wellebex.winner.trade.bus.ipo.views;

import com.wellebex.winner.trade.views.listview.TitleItem;

/**
 * 新股日历的一行: 八个文字分四列两两显示(见 CombineTitleListAdapter), 可带一个分组标题,
 * 分组标题只在每组的第一行显示.
 */
public final class CombineTitleItem extends TitleItem {
	private CharSequence groupTitle;

	public final CharSequence getGroupTitle() {
		return groupTitle;
	}
}
