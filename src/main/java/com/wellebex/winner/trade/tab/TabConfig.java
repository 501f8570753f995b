package com.wellebex.winner.trade.tab;

import android.app.Activity;

import com.wellebex.winner.views.tab.PageEventListener;
import com.wellebex.winner.views.tab.TabPage;

import java.util.List;

/**
 * 交易主界面的标签页配置：一个业务（普通交易、沪港通、深港通、场外、科创板……）有哪些页、各页的标题，
 * 以及功能号对应第几页。The pages and the titles come in the same order.
 */
public interface TabConfig {

	/**
	 * 创建各标签页，页面事件交给listener
	 */
	List<TabPage> createPages(Activity activity, PageEventListener listener);

	/**
	 * 各标签页的标题
	 */
	List<String> getTitles();

	/**
	 * 功能号（或标签名）对应的页下标
	 */
	int indexOf(String key);
}
