package com.wellebex.winner.application.manager;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.model.ContextMenuItem;

/**
 * The built-in menus of the main screen: the pages of the bottom bar (id = page id of
 * PageRegistry) and the items of the "more" menus (id = menu id of MenuRegistry). MenuFactory
 * picks the arrays for a menu mode; MenuRegistry and BottomBar adjust the shared items' titles and
 * icons for the broker at start.
 */
public final class MenuConfig {
	private MenuConfig() {
	}

	/** String resources of titles used outside the menus. */
	public static final class Strings {
		/** Title of the info (资讯) pages. */
		public static int infoTitle = R.string.mt_ZiXun;
		/** Title of an article when none is given. */
		public static int defaultTitle = R.string.mt_default_title;
	}

	// Pages of the bottom bar.
	public static final ContextMenuItem homeMenu = new ContextMenuItem(R.string.mt_ShouYe, R.drawable.menu_selector_shouye, "1-4");
	public static final ContextMenuItem myStockMenu = new ContextMenuItem(R.string.mt_ZiXuan, R.drawable.menu_selector_zixuan, "1-7");
	public static final ContextMenuItem quoteMenu = new ContextMenuItem(R.string.mt_HangQing, R.drawable.menu_selector_hangqing, PageRegistry.quotePageId);
	public static final ContextMenuItem tradeMenu = new ContextMenuItem(R.string.mt_JiaoYi, R.drawable.menu_selector_jiaoyi, "trade");
	public static final ContextMenuItem infoMenu = new ContextMenuItem(R.string.mt_ZiXun, R.drawable.menu_selector_zixun, "1-18");
	public static final ContextMenuItem productMenu = new ContextMenuItem(R.string.mt_LiCai, R.drawable.menu_selector_licai, "1-50");
	public static final ContextMenuItem newsMenu = new ContextMenuItem(R.string.mt_ZongHeZiXun, R.drawable.menu_selector_zixun, "1-52");
	public static final ContextMenuItem accountMenu = new ContextMenuItem(R.string.mt_ZhangHu, R.drawable.menu_selector_zhanghu, "1-53");
	public static final ContextMenuItem mineMenu = new ContextMenuItem(R.string.mt_user_info, R.drawable.menu_selector_wode, "1-55");

	// The pages a bottom_menu_function setting can name (see BottomMenu).
	public static final ContextMenuItem menuItem1_4 = homeMenu;
	public static final ContextMenuItem menuItem1_7 = myStockMenu;
	public static final ContextMenuItem menuItem1_21_31 = quoteMenu;
	public static final ContextMenuItem menuItem1_21 = tradeMenu;
	public static final ContextMenuItem menuItem1_18 = infoMenu;
	public static final ContextMenuItem menuItem1_50 = productMenu;
	public static final ContextMenuItem menuItem1_52 = newsMenu;
	public static final ContextMenuItem menuItem1_53 = accountMenu;
	public static final ContextMenuItem menuItem1_55 = mineMenu;

	/** The bottom bar when no bottom_menu_function is set. */
	public static ContextMenuItem[] bottomMenus = { homeMenu, myStockMenu, quoteMenu, tradeMenu, infoMenu };

	// Items of the "more" menus (screens of MenuRegistry).
	public static final ContextMenuItem quoteItem = new ContextMenuItem(R.string.mt_HangQing, R.drawable.menu_selector_hangqing, "1-8");
	public static final ContextMenuItem rankItem = new ContextMenuItem(R.string.mt_PaiMing, R.drawable.menu_selector_paiming, "1-9");
	public static final ContextMenuItem regionItem = new ContextMenuItem(R.string.mt_BanKuai, R.drawable.menu_selector_bankuai, "1-10");
	public static final ContextMenuItem fundQuoteItem = new ContextMenuItem(R.string.mt_JiJinHangQing, R.drawable.menu_selector_jijin, "1-17");
	public static final ContextMenuItem outerPlateItem = new ContextMenuItem(R.string.mt_WaiPan, R.drawable.menu_selector_waipan, "1-15");
	public static final ContextMenuItem etfItem = new ContextMenuItem(R.string.mt_ETF, R.drawable.menu_selector_etf, "1-21-21");
	public static final ContextMenuItem infoItem = new ContextMenuItem(R.string.mt_ZiXun, R.drawable.menu_selector_zixun, "1-18");
	public static final ContextMenuItem recentItem = new ContextMenuItem(R.string.mt_ZuiJin, R.drawable.menu_selector_zuijinliulan, "1-21-31-1");
	public static final ContextMenuItem messageItem = new ContextMenuItem(R.string.mt_XiaoXi, R.drawable.menu_selector_xiaoxi, "1-22");
	public static final ContextMenuItem settingItem = new ContextMenuItem(R.string.mt_SheZhi, R.drawable.menu_selector_shezhi, "1-20");

	/** Menus of the default mode. */
	public static ContextMenuItem[] defaultMainMenus = { quoteItem, rankItem, regionItem, fundQuoteItem, outerPlateItem, infoItem };
	public static ContextMenuItem[] defaultSubMenus = { recentItem, etfItem, messageItem, settingItem };

	/** Menus of the tab mode (mode 1). */
	public static ContextMenuItem[] tabMainMenus = { homeMenu, myStockMenu, quoteMenu, tradeMenu, infoMenu };
	public static ContextMenuItem[] tabHomeMenus = { quoteItem, rankItem, regionItem, messageItem };
	public static ContextMenuItem[] tabQuoteMenus = { quoteItem, rankItem, regionItem, fundQuoteItem, outerPlateItem, recentItem };
	public static ContextMenuItem[] tabTradeMenus = { etfItem, fundQuoteItem };
	public static ContextMenuItem[] tabInfoMenus = { infoItem };
	public static ContextMenuItem[] tabExtraMenus = { messageItem, settingItem };
}
