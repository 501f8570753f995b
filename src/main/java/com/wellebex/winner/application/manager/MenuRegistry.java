/*
 * Maps string menu codes such as "1-6-4" to an ActivityStruct holding a title, a screen class and
 * for some an icon, so a screen can be looked up by code. One instance, built on the first
 * getInstance call, fills the map in its constructor; several entries take their screen class, or
 * whether they exist at all, from preferences, and the constructor also rewrites titles and icons
 * on shared MenuConfig items according to app_type. Titles from the file manager's menu configs
 * then override entry titles through refreshTitles. getEntry reads this map alone, while getScreen
 * falls back to MenuManager.
 */
package com.wellebex.winner.application.manager;

import com.torvora.app.sjkh.MainActivity;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.guide.GuideActivity;
import com.wellebex.winner.application.hsactivity.help.HelpActivity;
import com.wellebex.winner.application.hsactivity.home.ZhiGuActivity;
import com.wellebex.winner.application.hsactivity.home.components.IndexWidgetSetting;
import com.wellebex.winner.application.hsactivity.home.components.SalesDepartmentInfoActivity;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.hybird.HtmlActivity;
import com.wellebex.winner.application.hsactivity.hybird.InfoDetailActivity;
import com.wellebex.winner.application.hsactivity.hybird.KeFuHybridActivity;
import com.wellebex.winner.application.hsactivity.hybird.MyStockWebViewActivity;
import com.wellebex.winner.application.hsactivity.info.activity.DisplayContent;
import com.wellebex.winner.application.hsactivity.info.activity.FZInfo;
import com.wellebex.winner.application.hsactivity.info.activity.InfoRealtimeActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoSerialsActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoServiceListActivity;
import com.wellebex.winner.application.hsactivity.info.activity.InfoServiceMainActivity;
import com.wellebex.winner.application.hsactivity.info.activity.NewF10QuoteActivity;
import com.wellebex.winner.application.hsactivity.info.activity.StockInformationMoreActivity;
import com.wellebex.winner.application.hsactivity.message.MessageCenterActivity;
import com.wellebex.winner.application.hsactivity.productstore.DetailActivity;
import com.wellebex.winner.application.hsactivity.productstore.InvestMoreListViewActivity;
import com.wellebex.winner.application.hsactivity.quote.block.ExitMarketStockActivity;
import com.wellebex.winner.application.hsactivity.quote.block.RegionActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateActivity;
import com.wellebex.winner.application.hsactivity.quote.dde.QuoteDDEListActivity;
import com.wellebex.winner.application.hsactivity.quote.dde.StockDDEActivity;
import com.wellebex.winner.application.hsactivity.quote.fund.FundCompanyDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.fund.FundMarketActivity;
import com.wellebex.winner.application.hsactivity.quote.hk.AHActivity;
import com.wellebex.winner.application.hsactivity.quote.hk.HKMainBordActivity;
import com.wellebex.winner.application.hsactivity.quote.hk_sh.HkShMainBordActivity;
import com.wellebex.winner.application.hsactivity.quote.indexs.DapanStockActivity;
import com.wellebex.winner.application.hsactivity.quote.main.view.FuturesList;
import com.wellebex.winner.application.hsactivity.quote.main.view.QuoteList;
import com.wellebex.winner.application.hsactivity.quote.mystock.EditMyStockActivity;
import com.wellebex.winner.application.hsactivity.quote.option.StockOptionActivity;
import com.wellebex.winner.application.hsactivity.quote.option.StockOptionDetailListActivity;
import com.wellebex.winner.application.hsactivity.quote.outerexchange.OuterExchangeActivity;
import com.wellebex.winner.application.hsactivity.quote.outerplate.OuterPlateActivity;
import com.wellebex.winner.application.hsactivity.quote.outerplate.ShowDataSetDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.sharetranfer.IssueInfoActivity;
import com.wellebex.winner.application.hsactivity.quote.sharetranfer.StockQuoteListActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.ForeignExchangeSortActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.FuturesPaiming;
import com.wellebex.winner.application.hsactivity.quote.sort.GlobalIndexActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.OuterDiscActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.PaimingStockActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.ShareTransferPaimingActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.stockblock.StockBlockActivity;
import com.wellebex.winner.application.hsactivity.quote.stockblock.StockBlockDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiActivity;
import com.wellebex.winner.application.hsactivity.quote.tick.TurnChengjiaomingxiActivity;
import com.wellebex.winner.application.hsactivity.quote.winners.WinnersListActivity;
import com.wellebex.winner.application.hsactivity.register.PhoneNumLoginActivity;
import com.wellebex.winner.application.hsactivity.safe.SafeActivity;
import com.wellebex.winner.application.hsactivity.safe.SafeScannerActivity;
import com.wellebex.winner.application.hsactivity.safe.SafeUpdaterActivity;
import com.wellebex.winner.application.hsactivity.setting.About;
import com.wellebex.winner.application.hsactivity.setting.FriendRecommendActivity;
import com.wellebex.winner.application.hsactivity.sites.SiteSelectActivity;
import com.wellebex.winner.application.hsactivity.trade.NetVoteMotionGuangDa;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundRengouActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundShengouActivity;
import com.wellebex.winner.application.hsactivity.trade.fund.FundShuhuiActivity;
import com.wellebex.winner.application.hsactivity.trade.stockprice.WebHomeTradeActivity;
import com.wellebex.winner.requirements.MenuConfigEntry;
import com.wellebex.winner.trade.bus.ipo.activity.IPOCalendarActivity;
import com.wellebex.winner.userinfo.setting.SettingSystemActivity;

import java.util.HashMap;
import java.util.Iterator;

/**
 * No method here adds or removes entries after the constructor, so the set of codes is fixed once
 * the instance exists; titles can still change through setTitle on the structs that getEntry hands
 * out.
 */
public class MenuRegistry {
	
	/**
	 * volatile so a thread that sees a non-null value also sees the map the constructor filled,
	 * which the double-checked locking in getInstance relies on.
	 */
	private static volatile MenuRegistry instance;
	
	/**
	 * Keys are dash-separated codes, though a few use an underscore, e.g. "1-50_1", and must be
	 * looked up exactly as written.
	 */
	private HashMap<String, ActivityStruct> entries;
	
	/**
	 * Runs once per process. It reads app_type, both data-source preferences and the tick type at
	 * this moment, so later changes to those preferences do not alter the entries or titles
	 * already built.
	 */
	private MenuRegistry() {
		entries = new HashMap<String, ActivityStruct>();
		
		//预先生成默认菜单组
		WinnerApplication2.getInstance().getPreferences();
		MenuFactory.getInstance();
		MenuFactory.getMenuGroup(MenuFactory.defaultMode);
		
		// A second put with the same code would replace the first; every code below is put at most
		// once per run, and the branches only choose which class it gets.
		entries.put("1", new ActivityStruct("新手引导", GuideActivity.class));
		entries.put("1-1", new ActivityStruct("站点选择", SiteSelectActivity.class));
		// With app_type "fzzq" there is no "1-3" entry, so getEntry returns null for it and
		// getScreen asks MenuManager instead.
		if(!WinnerApplication2.getInstance().getPreferences().getString("app_type").equals("fzzq")) {
			entries.put("1-3", new ActivityStruct("注册", PhoneNumLoginActivity.class));
		}
		entries.put("1-48-2", new ActivityStruct("发行信息", IssueInfoActivity.class));
		
		// The main screen's title comes from the app_name string resource of the application
		// context; refreshTitles can still replace it when the menu configs contain "1-4".
		String name = WinnerApplication2.getInstance().getContext().getResources().getString(R.string.app_name);
		
		entries.put("1-4", new ActivityStruct(name, HsMainActivity.class));
		entries.put("1-4-1", new ActivityStruct("首页设置", IndexWidgetSetting.class));
		entries.put("1-4-2", new ActivityStruct("营业部", SalesDepartmentInfoActivity.class));
		
		entries.put("1-18-1", new ActivityStruct("综合资讯3,4级", InfoServiceListActivity.class));
		entries.put("1-18-2", new ActivityStruct("资讯详情", DisplayContent.class));

		entries.put("1-18-3", new ActivityStruct("资讯标题列表", InfoSerialsActivity.class));

		entries.put("1-44", new ActivityStruct("实时资讯", InfoRealtimeActivity.class));
		entries.put("1-21-31-1", new ActivityStruct("行情列表页面", QuoteList.class));
		entries.put("1-7-1", new ActivityStruct("编辑自选", EditMyStockActivity.class));
		entries.put("1-50_1", new ActivityStruct("详情", DetailActivity.class));
		entries.put("1-50_2", new ActivityStruct("理财", InvestMoreListViewActivity.class));
		entries.put("1-9", new ActivityStruct("综合排名", PaimingStockActivity.class));
		entries.put("1-14", new ActivityStruct("港股行情", HKMainBordActivity.class));
		entries.put("1-14-1", new ActivityStruct("港股AH", AHActivity.class));
		entries.put("1-48", new ActivityStruct("股转市场", ShareTransferPaimingActivity.class));
		// Any value ending in 1, e.g. "1" or "11", picks OuterDiscActivity; any other, e.g. "0" or
		// "12", picks OuterPlateActivity. Both keep code "1-15".
		if (WinnerApplication2.getInstance().getPreferences().getString("outer_disc_futures_data_source").endsWith("1")) {
			entries.put("1-15", new ActivityStruct("外盘行情", OuterDiscActivity.class));
		} else {
			entries.put("1-15", new ActivityStruct("外盘行情", OuterPlateActivity.class));
		}
		entries.put("1-36", new ActivityStruct("港股通", HkShMainBordActivity.class));
		
		// The three-argument form also passes a drawable resource to show with the entry.
		entries.put("1-21-5-1", new ActivityStruct("基金认购",FundRengouActivity.class, R.drawable.li_trade_rengou));
		entries.put("1-21-5-2", new ActivityStruct("基金申购", FundShengouActivity.class, R.drawable.li_trade_shengou));
		entries.put("1-21-5-3", new ActivityStruct("基金赎回",FundShuhuiActivity.class, R.drawable.li_trade_shuhui));

		
		entries.put("1-27", new ActivityStruct("退市板块", ExitMarketStockActivity.class));
		entries.put("1-32", new ActivityStruct("全球指数", GlobalIndexActivity.class));
		entries.put("1-15-1", new ActivityStruct("外盘详情", ShowDataSetDetailActivity.class));
		entries.put("1-8", new ActivityStruct("大盘行情", DapanStockActivity.class));
		entries.put("1-10", new ActivityStruct("板块行情", RegionActivity.class));
		entries.put("1-10-1", new ActivityStruct("板块详情", StockBlockDetailActivity.class));
		// Same suffix test as "1-15": "1" picks ForeignExchangeSortActivity, "2" picks
		// OuterExchangeActivity.
		if (WinnerApplication2.getInstance().getPreferences().getString("foreign_exchange_data_source").endsWith("1")) {
			entries.put("1-16", new ActivityStruct("外汇行情", ForeignExchangeSortActivity.class));
		} else {
			entries.put("1-16", new ActivityStruct("外汇行情", OuterExchangeActivity.class));
		}
		entries.put("1-35", new ActivityStruct("个股期权", StockOptionActivity.class));
		entries.put("1-35-1", new ActivityStruct("个股期权标的详情列表", StockOptionDetailListActivity.class));
		entries.put("1-13", new ActivityStruct("期货行情", FuturesPaiming.class));
		entries.put("1-13-1", new ActivityStruct("期货列表", FuturesList.class));
		entries.put("1-17", new ActivityStruct("基金行情", FundMarketActivity.class));
		entries.put("1-17-1", new ActivityStruct("基金公司", FundCompanyDetailActivity.class));
		entries.put("1-23", new ActivityStruct("DDE决策", QuoteDDEListActivity.class));
		entries.put("1-6", new ActivityStruct("股票行情", StockDetailActivity.class));
		entries.put("1-6-9", new ActivityStruct("股转成分股", StockQuoteListActivity.class));
		entries.put("1-6-1", new ActivityStruct("个股综合屏", ColligateActivity.class));
		
		// Only the value 0 selects ChengjiaomingxiActivity; any other int, e.g. 1 or -1, selects
		// TurnChengjiaomingxiActivity.
		if (WinnerApplication2.getInstance().getPreferences().getInt("quote_limit_tick_type") == 0) {
			entries.put("1-6-4", new ActivityStruct("成交明细", ChengjiaomingxiActivity.class));
		} else {
			entries.put("1-6-4", new ActivityStruct("成交明细", TurnChengjiaomingxiActivity.class));
		}
		entries.put("1-23-1", new ActivityStruct("资金流", StockDDEActivity.class));
		entries.put("1-92", new ActivityStruct("个股资讯", StockInformationMoreActivity.class));
		entries.put("1-6-6", new ActivityStruct("个股关联板块", StockBlockActivity.class));
		entries.put("1-6-5", new ActivityStruct("资讯F10", NewF10QuoteActivity.class));
		entries.put("1-20", new ActivityStruct("设置", SettingSystemActivity.class));
		entries.put("1-19", new ActivityStruct("帮助", HelpActivity.class));
		entries.put("1-22", new ActivityStruct("消息中心", MessageCenterActivity.class));
		entries.put("1-18", new ActivityStruct("东方资讯", InfoServiceMainActivity.class));
		// Three codes open the same HtmlActivity class; lookups go by code, so each code keeps its
		// own entry and refreshTitles can give each its own title.
		entries.put("1-90", new ActivityStruct("单纯web页面", HtmlActivity.class));
		entries.put("1-1-5", new ActivityStruct("单纯web页面", HtmlActivity.class));
		entries.put("1-1-6", new ActivityStruct("单纯web页面", HtmlActivity.class));
		entries.put("1-6-7", new ActivityStruct("F10", NetVoteMotionGuangDa.class, R.drawable.li_stock_vote_meeting));
		entries.put("1-91", new ActivityStruct("关于", About.class));
		entries.put("1-28", new ActivityStruct("好友推荐", FriendRecommendActivity.class));
		entries.put("1-21-1", new ActivityStruct("交易登录", LoginActivity.class));
		
		//基金行情的标题使用参数配置中对应的字段
		MenuConfigEntry mce = WinnerApplication2.getInstance().getFileManager().getMenuConfigs().get("1-17");
		// mce is null when the menu configs hold no "1-17" entry, and fundQuoteItem's title is
		// then left unchanged.
		if(mce != null) {
			String fundTitle = mce.getTitle();
			// This changes the shared MenuConfig item; the registry's own "1-17" entry gets the
			// same config title separately when refreshTitles runs.
			MenuConfig.fundQuoteItem.title = fundTitle;
		}
		
		//不同券商的行情与资讯菜单不同
		String appType = WinnerApplication2.getInstance().getPreferences().getString("app_type");
		// Each check guards against null and at most one branch runs; any other app_type leaves
		// these MenuConfig items untouched. The items are static fields, so the changes reach
		// every later reader of MenuConfig.
		if(appType != null && appType.equals("fzzq")) {
			//外盘
			MenuConfig.outerPlateItem.titleResId = R.string.mt_WaiPan_fzzq;
			//资讯
			MenuConfig.infoItem.titleResId = R.string.mt_ZiXun_fzzq;
			//基金行情
			MenuConfig.fundQuoteItem.titleResId = R.string.mt_JiJinHangQing_fzzq;
			
			// Only the fzzq branch sets the ETF item's title, taking the menu_etf_name preference
			// as read.
			String etfName = WinnerApplication2.getInstance().getPreferences().getString("menu_etf_name");
			MenuConfig.etfItem.title = etfName;
		} else if(appType != null && appType.equals("xnzq")) {
			//资讯
			MenuConfig.infoItem.titleResId = R.string.mt_ZiXun_xnzq;
		} else if(appType != null && appType.equals("sxzq")) {
			//行情菜单图标
			MenuConfig.quoteItem.iconResId = R.drawable.menu_selector_sx_hangqing;
		}
		
		//用参数配置中的标题覆盖菜单名称
		refreshTitles();
		
		// These entries are added after refreshTitles has run, so a config title for one of their
		// codes, e.g. "1-45", is not applied and the literal title stays.
		entries.put("1-18-4",new ActivityStruct("示例综合资讯",FZInfo.class));
		entries.put("1-18-5",new ActivityStruct("示例综合资讯详情",InfoDetailActivity.class));

		entries.put("1-21-55-1",new ActivityStruct("股票埋单",WebHomeTradeActivity.class));
		entries.put("1-45",new ActivityStruct("自选资讯",MyStockWebViewActivity.class));
		entries.put("1-6-8",new ActivityStruct("个股龙虎榜",WinnersListActivity.class));
		// Also carries a drawable resource, like the fund entries.
		entries.put("1-21-4-14-5", new ActivityStruct("新股日历", IPOCalendarActivity.class, R.drawable.ipo_rili));
		//在线开户
		entries.put("1-60",new ActivityStruct("在线开户", MainActivity.class));
		entries.put("1-70",new ActivityStruct("在线客服", KeFuHybridActivity.class));
		//发现(混合首页的 WinnerFramePlugin 按 1-4-3 打开, 登录后也回到 1-4-3)
		entries.put("1-4-3",new ActivityStruct("发现", ZhiGuActivity.class));
		//安全中心(交易登录标题按钮 1-31)与其中的扫描、特征库升级(SafeActivity 按 1-31-1/2/3 跳转)
		entries.put("1-31",new ActivityStruct("安全中心", SafeActivity.class));
		// Both scanner codes open SafeScannerActivity; the code and title are all that set the two
		// entries apart.
		entries.put("1-31-1",new ActivityStruct("快速扫描", SafeScannerActivity.class));
		entries.put("1-31-2",new ActivityStruct("安全扫描", SafeScannerActivity.class));
		entries.put("1-31-3",new ActivityStruct("特征库升级", SafeUpdaterActivity.class));
	}
	
	/**
	 * The first call builds the registry under the class lock, including all preference and config
	 * reads; once the volatile field is set, later calls return without locking.
	 */
	public static MenuRegistry getInstance() {
		if (instance == null) {
			synchronized (MenuRegistry.class) {
				if (instance == null) {
					instance = new MenuRegistry();
				}
			}
		}
		return instance;
	}
	
	/**
	 * Walks every code in the file manager's menu configs and copies its title onto the entry with
	 * the same code; codes with no entry are skipped, and entries with no config keep their title.
	 * For example, a config for "1-20" renames the settings entry, while one for "9-9" changes
	 * nothing. Only the constructor calls it, so config changes after that are not copied by this
	 * method.
	 */
	private void refreshTitles() {
		HashMap<String, MenuConfigEntry> menuConfigMap = WinnerApplication2.getInstance().getFileManager().getMenuConfigs();
		Iterator<String> iter = menuConfigMap.keySet().iterator();
		while(iter.hasNext()) {
			String key = iter.next();
			ActivityStruct as = getEntry(key);
			if(as != null) {
				as.setTitle(menuConfigMap.get(key).getTitle());
			}
		}
	}
	
	/**
	 * Returns null for a code that was never registered, including one dropped by a preference
	 * branch such as "1-3" under fzzq. The stored struct itself is returned, so setTitle on it
	 * changes the registry's entry.
	 */
	public final ActivityStruct getEntry(String code) {
		if (entries.containsKey(code)) {
			return entries.get(code);
		}
		return null;
	}

	/**
	 * The screen to open for a code: this registry's entry, else the trade screens that
	 * MenuManager registers (the registry ActivityJumper opens them from); null when neither has
	 * the code.
	 */
	public final ActivityStruct getScreen(String code) {
		// An entry in this registry is used even when MenuManager also holds the same code.
		ActivityStruct entry = getEntry(code);
		return entry != null ? entry : MenuManager.getInstance().getMenu(code);
	}
	
}
