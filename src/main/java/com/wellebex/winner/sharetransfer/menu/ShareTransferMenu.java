/*
 * Registers this module's screens in the shared menu map held by the MenuManager singleton, so
 * code that looks up a menu code there gets a title, the activity class to open and an icon. Codes
 * are dash-separated paths under the "1-21-30" root, with deeper groups such as "1-21-30-1-x" and
 * "1-21-30-24-x". The class only fills the map; opening the screens depends on how other code
 * reads these entries. register is the single entry point and has to run before any lookup of
 * these codes.
 */
package com.wellebex.winner.sharetransfer.menu;

import android.app.Application;

import com.wellebex.winner.application.manager.ActivityStruct;
import com.wellebex.winner.application.manager.MenuManager;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.sharetransfer.activity.LimitBuyActivity;
import com.wellebex.winner.sharetransfer.activity.LimitSellActivity;
import com.wellebex.winner.sharetransfer.activity.NewthridmarketWeiTuoCheDanActivity;
import com.wellebex.winner.sharetransfer.activity.ProtocolEachBuyActivity;
import com.wellebex.winner.sharetransfer.activity.ProtocolEachSellActivity;
import com.wellebex.winner.sharetransfer.activity.StockShareMainActivity;
import com.wellebex.winner.sharetransfer.activity.ipo.TransferIPOActivity;
import com.wellebex.winner.sharetransfer.activity.ipo.TransferIPOCalendarActivity;
import com.wellebex.winner.sharetransfer.activity.market.TransferMarketBuyActivity;
import com.wellebex.winner.sharetransfer.activity.market.TransferMarketSellActivity;
import com.wellebex.winner.sharetransfer.neeq.NeeqConfirmBuyActivity;
import com.wellebex.winner.sharetransfer.neeq.NeeqConfirmSellActivity;
import com.wellebex.winner.sharetransfer.neeq.NeeqEachBuyActivity;
import com.wellebex.winner.sharetransfer.neeq.NeeqEachSellActivity;
import com.wellebex.winner.sharetransfer.neeq.NeeqFixedPriceBuyActivity;
import com.wellebex.winner.sharetransfer.neeq.NeeqFixedPriceSellActivity;
import com.wellebex.winner.sharetransfer.neeq.NeeqStockMainActivity;
import com.wellebex.winner.trade.HsTradeGeneralQueryActivity;

import java.util.HashMap;

public final class ShareTransferMenu {

	/**
	 * Static reference set on each register call; the latest call's argument replaces any earlier
	 * one.
	 */
	private static Application application;

	/**
	 * The map is changed in place and no copy is made, so entries become visible to every holder
	 * of that map as soon as each put runs.
	 */
	public static void register(Application application) {
		ShareTransferMenu.application = application;
		// HashMap.put replaces any entry already stored under the same code, so a later
		// registration of one of these codes, here or elsewhere, overrides the earlier one.
		HashMap<String, ActivityStruct> menu = MenuManager.getInstance()
				.getMenus();

		// 股转系统
		menu.put("1-21-30", new ActivityStruct("股转系统", StockShareMainActivity.class, R.drawable.menu_selector_sanban));
		// Each value bundles the visible title, the activity class and a drawable id, all resolved
		// when register runs.
		menu.put("1-21-30-12", new ActivityStruct("协议转让买入", ProtocolEachBuyActivity.class, R.drawable.menu_selector_sanban));
		menu.put("1-21-30-13", new ActivityStruct("协议转让卖出", ProtocolEachSellActivity.class, R.drawable.menu_selector_sanban));
		menu.put("1-21-30-10", new ActivityStruct("限价买入", LimitBuyActivity.class, R.drawable.menu_selector_sanban));
		menu.put("1-21-30-11", new ActivityStruct("限价卖出", LimitSellActivity.class, R.drawable.menu_selector_sanban));
		menu.put("1-21-30-22", new ActivityStruct("市价买入", TransferMarketBuyActivity.class, R.drawable.menu_selector_sanban));
		menu.put("1-21-30-23", new ActivityStruct("市价卖出", TransferMarketSellActivity.class, R.drawable.menu_selector_sanban));
		// Codes 16 and 17 repeat the activities and titles of 10 and 11, so two menu codes lead to
		// the same screens.
		menu.put("1-21-30-16", new ActivityStruct("限价买入", LimitBuyActivity.class, R.drawable.menu_selector_sanban));
		menu.put("1-21-30-17", new ActivityStruct("限价卖出", LimitSellActivity.class, R.drawable.menu_selector_sanban));
		
		// The nested "1-21-30-1" group sits one level deeper than the other codes and holds its
		// own main screen plus six order screens.
		menu.put("1-21-30-1-1", new ActivityStruct("优先股交易主界面", NeeqStockMainActivity.class, R.drawable.menu_selector_sanban));
		menu.put("1-21-30-1-2", new ActivityStruct("定价买入", NeeqFixedPriceBuyActivity.class, R.drawable.menu_selector_sanban));
		menu.put("1-21-30-1-3", new ActivityStruct("定价卖出", NeeqFixedPriceSellActivity.class, R.drawable.menu_selector_sanban));
		menu.put("1-21-30-1-4", new ActivityStruct("成交确认买入", NeeqConfirmBuyActivity.class, R.drawable.menu_selector_sanban));
		menu.put("1-21-30-1-5", new ActivityStruct("成交确认卖出", NeeqConfirmSellActivity.class, R.drawable.menu_selector_sanban));
		menu.put("1-21-30-1-6", new ActivityStruct("互报成交确认买入", NeeqEachBuyActivity.class, R.drawable.menu_selector_sanban));
		menu.put("1-21-30-1-7", new ActivityStruct("互报成交确认卖出", NeeqEachSellActivity.class, R.drawable.menu_selector_sanban));

		// Icons here and below come from two resource classes: this module's R and the trades
		// module's R, so both modules must provide the referenced drawables.
		menu.put("1-21-30-9", new ActivityStruct("撤单", NewthridmarketWeiTuoCheDanActivity.class, R.drawable.li_trade_che));
		// Many query entries share HsTradeGeneralQueryActivity, so only the code and title tell
		// these entries apart.
		menu.put("1-21-30-14", new ActivityStruct("持仓查询", HsTradeGeneralQueryActivity.class, R.drawable.menu_selector_sanban));
		menu.put("1-21-30-7", new ActivityStruct("当日委托", HsTradeGeneralQueryActivity.class, com.wellebex.winner.trades.R.drawable.li_trade_search));
		menu.put("1-21-30-19", new ActivityStruct("当日成交", HsTradeGeneralQueryActivity.class, com.wellebex.winner.trades.R.drawable.li_trade_search));
		menu.put("1-21-30-18", new ActivityStruct("历史委托", HsTradeGeneralQueryActivity.class, com.wellebex.winner.trades.R.drawable.li_trade_search));
		menu.put("1-21-30-15", new ActivityStruct("成交查询", HsTradeGeneralQueryActivity.class, R.drawable.menu_selector_sanban));
		menu.put("1-21-30-20", new ActivityStruct("账户信息查询", HsTradeGeneralQueryActivity.class, com.wellebex.winner.trades.R.drawable.li_trade_mb_zfzjhz));
		
		// 受限投资者可交易代码查询
		menu.put("1-21-30-21", new ActivityStruct("受限投资者可交易代码查询", HsTradeGeneralQueryActivity.class, com.wellebex.winner.trades.R.drawable.li_trade_che));
		// 交割单
		menu.put("1-21-30-25", new ActivityStruct("交割单", HsTradeGeneralQueryActivity.class, com.wellebex.winner.trades.R.drawable.li_trade_che));
		// 新股询价、新股申购
		menu.put("1-21-30-24-1", new ActivityStruct("新股询价", TransferIPOActivity.class, R.drawable.menu_selector_sanban));
		// Both IPO codes open TransferIPOActivity; the entries differ only in code and title.
		menu.put("1-21-30-24-2", new ActivityStruct("新股申购", TransferIPOActivity.class, R.drawable.menu_selector_sanban));
		// 新股日历
		menu.put("1-21-30-24-3", new ActivityStruct("新股日历", TransferIPOCalendarActivity.class, R.drawable.menu_selector_sanban));
		// 询价结果、配售结果当前查询
		menu.put("1-21-30-24-4", new ActivityStruct("询价结果当前查询", HsTradeGeneralQueryActivity.class, R.drawable.menu_selector_sanban));
		// Like the other query entries, this result query reuses the general query activity with
		// its own code.
		menu.put("1-21-30-24-6", new ActivityStruct("配售结果当前查询", HsTradeGeneralQueryActivity.class, R.drawable.menu_selector_sanban));
	}

}
