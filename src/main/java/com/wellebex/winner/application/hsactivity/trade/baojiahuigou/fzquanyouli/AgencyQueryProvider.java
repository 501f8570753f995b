package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import com.wellebex.winner.application.hsactivity.trade.base.items.ListParam;

import java.util.ArrayList;

/**
 * 泉友利页面下方列表的配置：列表上方的查询选项，以及点击列表行时把哪些列填到哪些委托项。
 */
public interface AgencyQueryProvider {
	/**
	 * 查询选项的文字（字符串资源id），为空时不显示选项
	 */
	ArrayList<Integer> getRadioQuery();

	/**
	 * 点击列表行时要填写的委托项及其对应的列名
	 */
	ArrayList<ListParam> getListParams();
}
