package com.wellebex.winner.application.hsactivity.trade.base.menu;

import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;

/**
 * 功能菜单列表页（1-21-63）：列出一个功能组的菜单项，点选后打开对应页面。The group is named by the
 * "function_id" extra (for example "1-21-6" 银证转账, "1-21-24" 个股期权) and the title by "title_name";
 * the list itself is the trade main menu of that group.
 */
public class ListActivity extends TradeMainActivity {

	/**
	 * The menu group shown is the one the caller asked for, not this page's own id.
	 */
	@Override
	public String getActivityId() {
		String functionId = getIntent().getStringExtra("function_id");
		return functionId != null ? functionId : super.getActivityId();
	}

	@Override
	public CharSequence getCustomeTitle() {
		String title = getIntent().getStringExtra("title_name");
		return title != null ? title : super.getCustomeTitle();
	}
}
