/*
 * Builds, once when the class is loaded, a shared map from page id strings to PageInfo entries
 * that pair a title with the view class to show. Most entries are fixed. The home page "1-4", the
 * info page "1-18", the "trade" page and the "1-50" page pick their view class from stored
 * preferences or settings at that moment, so later changes to those values don't alter the map.
 * Other classes read entries through getPages(): the bottom bar looks up titles, and its click
 * listener looks up view classes to log.
 */
package com.wellebex.winner.application.manager;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.HomeView.CpscHomeView;
import com.wellebex.winner.application.base.viewImpl.HomeView.HomeConfigView;
import com.wellebex.winner.application.base.viewImpl.HomeView.HybridHomeView;
import com.wellebex.winner.application.base.viewImpl.InfoMainView.HybridBrowserView;
import com.wellebex.winner.application.base.viewImpl.InfoMainView.InfoExpandMainView;
import com.wellebex.winner.application.base.viewImpl.InfoMainView.InfoServiceMainView;
import com.wellebex.winner.application.base.viewImpl.MyStockView.MyStockView;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.HTProductStoreView;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.ProductStoreView;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.QuanYouHuiView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.AHActivityView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.CybRegisterStockView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.CybStockActivityView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.DapanView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.ExitMarketStockView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.FundMarketView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.FuturesListView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.FuturesQuoteView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.HKMainBordView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.HkShMainBordView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.HkSzMainBordView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.KcbCdrMarketStockView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.KcbMarketStockView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.NeeqShareTransferPaimingView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.PaimingStockActivityView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.QuoteFunctionGuideView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.QuoteListView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.RegionView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.ShareTransferPaimingView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.StockOptionLadderView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.StockOptionView;
import com.wellebex.winner.application.base.viewImpl.TradeView.NewTradeHomeView;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeHomeView;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.config.trade.TradeConstants;
import com.wellebex.winner.userinfo.view.UserInfoWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用页面注册类
 * 
 */
public final class PageRegistry {
	
	
	/**
	 * These ids are plain public static fields that serve as map keys and that other classes
	 * compare against. The map is keyed by their values at class load, so reassigning one later
	 * leaves the old key in the map.
	 */
	public static String kcbPageId = "1-9-1";
	public static String cybPageId = "1-9-7";
	public static String kcbCdrPageId = "1-9-5";
	public static String quotePageId = "1-21-31"; // 行情首页
	public static String regionPageId = "1-10";
	public static String quoteListPageId = "1-21-31-1"; // 行情列表页面
	/** 沪港通 */
	public static String hkShPageId = "1-36";
	/** 深港通 */
	public static String hkSzPageId = "1-68";
	public static String rankPageId = "1-9";
	public static String indexPageId = "1-8";
	/**
	 * Shared and mutable; getPages() hands out this same map, so callers see and can change the
	 * live registry.
	 */
	public static Map<String, PageInfo> pages = new HashMap<String, PageInfo>();
	/**
	 * Holds no state of its own; every lookup goes through the static map.
	 */
	private static PageRegistry instance = new PageRegistry();
	static {
		// Runs on first use of the class, so WinnerApplication.getInstance() must already return
		// an application whose preferences and settings are ready.
		ConfigManager configManager = WinnerApplication.getInstance()
				.getPreferences();
		pages.put(kcbPageId, new PageInfo("科创板", KcbMarketStockView.class)); // 科创板行情首页
		pages.put(cybPageId, new PageInfo("创业板", CybStockActivityView.class)); // 创业板
		pages.put(kcbCdrPageId, new PageInfo("科创板CDR", KcbCdrMarketStockView.class)); // 科创板CDR
		// show_type_home selects the home view class through createPage; a value outside 0 to 3
		// stores null under "1-4".
		pages.put("1-4",
				createPage("1-4",
						WinnerApplication.getInstance().getPreferences()
								.getIntValue("show_type_home"))); // 首页
		pages.put("1-7", new PageInfo("自选", MyStockView.class)); // 自选
		pages.put(quotePageId, new PageInfo("行情",
				QuoteFunctionGuideView.class)); // 行情
		pages.put(regionPageId, new PageInfo("板块行情", RegionView.class)); // 板块
		pages.put(quoteListPageId, new PageInfo("行情列表页面",QuoteListView.class));
		pages.put(hkShPageId, new PageInfo("沪港通",HkShMainBordView.class));
		pages.put(hkSzPageId, new PageInfo("深港通",HkSzMainBordView.class));
		pages.put(rankPageId, new PageInfo("综合排名",PaimingStockActivityView.class));
		pages.put(indexPageId, new PageInfo("大盘指数",DapanView.class));
		pages.put("1-27", new PageInfo("退市板块",ExitMarketStockView.class));
		pages.put("1-9-6", new PageInfo("创业板(注)",CybRegisterStockView.class)); // 创业板(注)
		pages.put("1-17", new PageInfo("基金行情",FundMarketView.class));
		pages.put("1-48", new PageInfo("股转市场",ShareTransferPaimingView.class));
		pages.put("1-48-1", new PageInfo("优先股",NeeqShareTransferPaimingView.class));
		pages.put("1-14", new PageInfo("港股行情",HKMainBordView.class));
		pages.put("1-14-1", new PageInfo("港股AH",AHActivityView.class));
		pages.put("1-35", new PageInfo("个股期权",StockOptionView.class));
		pages.put("1-13-1", new PageInfo("期货列表",FuturesListView.class));
		pages.put("1-13", new PageInfo("期货行情",FuturesQuoteView.class));
		// The trade entry is keyed by the literal "trade" rather than a numbered id, and only a
		// trade_home_mode setting of exactly "1" chooses NewTradeHomeView.
		if (WinnerApplication.getInstance().getSettingsStore()
				.getValue("trade_home_mode").equals("1"))
			pages.put("trade", new PageInfo("交易", NewTradeHomeView.class)); // 交易
		else
			pages.put("trade", new PageInfo("交易", TradeHomeView.class)); // 交易
		pages.put("1-55", new PageInfo("我的", UserInfoWebView.class)); // 我的
		// show_type_info selects the view for "1-18"; values other than 0, 1 or 2 store null.
		pages.put("1-18",
				createPage("1-18", configManager.getIntValue("show_type_info")));
		pages.put("1-52", new PageInfo("综合资讯", QuanYouHuiView.class)); // 综合资讯
		// Only the exact string "2:金玉管家" switches "1-50" to HTProductStoreView with that title;
		// any other value gets ProductStoreView titled 理财.
		if (WinnerApplication.getInstance().getPreferences()
				.getStringValue("products_mall_mode").equals("2:金玉管家"))
			pages.put("1-50", new PageInfo("金玉管家", HTProductStoreView.class)); // 理财
		else
			pages.put("1-50", new PageInfo("理财", ProductStoreView.class)); // 理财

		pages.put("1-35-1", new PageInfo("期权T型报价行情", StockOptionLadderView.class)); // 期权T型报价行情

	}

	/**
	 * Private so the only instance is the static one.
	 */
	private PageRegistry() {

	}

	public static PageRegistry getInstance() {
		return instance;
	}

	/**
	 * Maps a page id and a mode number to its PageInfo. Only "1-4" and "1-18" are handled, and any
	 * other id or unknown mode yields null. The default title comes from the app_name resource.
	 */
	private static PageInfo createPage(String pageId, int mode) {
		String app_name = WinnerApplication.getInstance().getContext().getResources().getString(R.string.app_name);
		if ("1-4".equals(pageId)) {
			switch (mode) {
			// Mode 1 gives HybridHomeView. For example, show_type_home = 1 with app_type "gszq"
			// titles it with app_name_gszq instead of app_name.
			case 1:
				String apptype = WinnerApplication.getInstance().getPreferences().getStringValue("app_type");
				if ("gszq".equals(apptype)) {
					app_name = WinnerApplication.getInstance().getContext().getResources().getString(R.string.app_name_gszq);
				}
				return new PageInfo(app_name,
						HybridHomeView.class);
			// Modes 0 and 2 both give HomeConfigView, a class that BottomBar.update checks when
			// deciding whether to hide the bar.
			case 0:
				return new PageInfo(app_name,
						HomeConfigView.class);
			case 2:
				return new PageInfo(app_name,
						HomeConfigView.class);
			// Mode 3 gives CpscHomeView.
			case 3:
				return new PageInfo(app_name,
						CpscHomeView.class);
			default:
				return null;
			}
		} else if ("1-18".equals(pageId)) {
			switch (mode) {
			case 1:
				return new PageInfo("综合资讯", HybridBrowserView.class);
			// Mode 0 gives InfoServiceMainView whatever MenuFactory.defaultMode is.
			case 0:
				if (MenuFactory.defaultMode == 2) {
					return new PageInfo("综合资讯",
							InfoServiceMainView.class);
				} else {
					return new PageInfo("综合资讯",
							InfoServiceMainView.class);
				}
			// Mode 2 ends the same way for either defaultMode. If info_data_mode equals
			// TradeConstants.flagFalse the page is InfoServiceMainView titled 综合资讯; otherwise it
			// is InfoExpandMainView titled 资讯产品.
			case 2:
				if (MenuFactory.defaultMode == 2) {
					if (WinnerApplication.getInstance().getPreferences().getStringValue("info_data_mode").equals(TradeConstants.flagFalse))
						return new PageInfo("综合资讯",
								InfoServiceMainView.class);
					else
						return new PageInfo("资讯产品", InfoExpandMainView.class);
				} else {
					if (WinnerApplication.getInstance().getPreferences().getStringValue("info_data_mode").equals(TradeConstants.flagFalse))
						return new PageInfo("综合资讯",
								InfoServiceMainView.class);
					else
						return new PageInfo("资讯产品", InfoExpandMainView.class);
				}
			default:
				return null;
			}
		}
		return null;
	}

	/**
	 * Returns the live map, not a copy.
	 */
	public static Map<String, PageInfo> getPages() {
		return pages;
	}
}
