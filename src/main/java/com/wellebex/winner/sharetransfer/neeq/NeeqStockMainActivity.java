/*
 * Entry menu for share-transfer trading. onWellebexCreate picks a config tab from the current
 * account's category and lists its items, then works out priority-share permission: for
 * counter_type "2" from local holder rights, for "3" by a request whose reply goes to handler. It
 * ends by building a grid of six fixed buy and sell entries. hasPriority and the lazily built
 * dialog are fields other package classes can reach.
 */
package com.wellebex.winner.sharetransfer.neeq;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.MainMenuAdapter;
import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.data.product.TradeFunctionConfig;
import com.wellebex.winner.model.OrderInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.sharetransfer.R;
import com.wellebex.winner.tools.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NeeqStockMainActivity extends TradeAbstractActivity {

	private LinearLayout mainLayout;
	private MainMenuAdapter adapter;
	private ListView tradeList;
	ArrayList<ConfigValue> items;
	// 标示是否开通优先股权限
	public boolean hasPriority = false;
	private AlertDialog.Builder dialogBuilder;
	AlertDialog dialog;
	/**
	 * Created with the activity, before onWellebexCreate, so it already exists when the counter
	 * type "3" request is sent.
	 */
	public Handler handler = new StockMainHandler(this);

	@Override
	public void onWellebexCreate(Bundle bundle) {
		super.onWellebexCreate(bundle);
		this.setContentView(R.layout.neeq_stock_main_layout);
		mainLayout = (LinearLayout) findViewById(R.id.main_layout);
		tradeList = (ListView) findViewById(R.id.trade_list);
		adapter = new MainMenuAdapter(this);
		TradeFunctionConfig tab = getWinnerApplication().getConfigManager();
		String tag;
		// Without a connection manager or a current account the tab falls back to "general".
		if (this.getWinnerApplication().getConnectionManager() != null
				&& this.getWinnerApplication().getConnectionManager().getCurrentAccount() != null) {
			boolean isQiquan = this.getWinnerApplication().getConnectionManager().getCurrentAccount()
					.isCategoryTwo();
			boolean isXinyong = this.getWinnerApplication()
					.getConnectionManager().getCurrentAccount().isCategoryThree();
			boolean isOption = this.getWinnerApplication()
					.getConnectionManager().getCurrentAccount().isCategoryFour();
			// Categories are tested in the order two, three, four, so the first match wins; an
			// account flagged for both two and three gets "futures".
			if (isQiquan) {
				tag = "futures";
			} else if (isXinyong) {
				tag = "margin";
			} else if (isOption) {
				tag = "option";
			} else {
				tag = "general";
			}
		} else {
			tag = "general";
		}
		// The tab name plus this activity's id select the menu entries; the result is also kept in
		// items.
		items = tab.getItemsInTab(tag, this.getActivityId(), null);
		adapter.setItems(items);
		tradeList.setAdapter(adapter);
		tradeList.setOnItemClickListener(itemClickListener);
		
		// getValue must not return null here, since equals is called on it directly; any
		// counter_type other than "3" or "2" leaves hasPriority at false.
		if (WinnerApplication2.getInstance().getPreferences().getValue("counter_type").equals("3")) {
			// In this branch the method leaves hasPriority untouched; the answer arrives later
			// through handler.
			RequestPacket requestPacket = new RequestPacket(103, 28544);
			requestPacket.putString("busin_type", "000010");
			TradeRequests.sendTradeRequest(requestPacket, handler);
		} else if (WinnerApplication2.getInstance().getPreferences()
	        .getValue("counter_type").equals("2")
				&& WinnerApplication2.getInstance().getConnectionManager() != null
				&& WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount() != null) {
			// getHolderRights must return a non-null map; an empty one sets hasPriority to false.
			Map<String, String> holderRights = WinnerApplication2.getInstance().getConnectionManager().getCurrentAccount().getHolderRights();
			if (!holderRights.isEmpty()) {
				String stockRights = "";
				// Only keys starting with "9_" are joined with commas; keys 9_A and 1_B give
				// "9_A,", and the trailing comma is then cut.
				for (String code : holderRights.keySet()) {
					if (code.startsWith("9_")) {
						stockRights += code + ","; // 这里只选股票代码9_开头的
					}
				}
				if (stockRights.endsWith(",")) {
					stockRights = stockRights.substring(0, stockRights.length() - 1);
				}
				// Splitting recovers the same 9_ keys for lookup; with no such keys the string is
				// empty and split yields a single empty key, which is looked up too.
				String[] stockArr = stockRights.split(",");
				for (int i = 0; i < stockArr.length; i++) {
					String rights = holderRights.get(stockArr[i]);
					// The first 9_ entry whose rights string contains "i" sets hasPriority and
					// ends the scan; null rights are skipped.
					if (rights != null && rights.contains("i")) {
						hasPriority = true; // 这里只需要找到有一个有权限，就可以结束了
						break;
					}
				}
			} else {
				hasPriority = false;
			}
		}
		// The grid is built whatever hasPriority turned out to be.
		buildMenu();
	}

	/**
	 * A field initializer runs at construction, before onWellebexCreate, so the listener exists
	 * when setOnItemClickListener uses it.
	 */
	AdapterView.OnItemClickListener itemClickListener = new StockItemClickListener(this);

	/**
	 * 显示无权限dialog
	 */
	public final void showPriorityDialog() {
		// The first call only builds and configures the dialog, with a back-key listener and
		// outside touches ignored, and does not call dialog.show; later calls show it only if it
		// is not already showing.
		if (dialogBuilder == null) {
			dialogBuilder = new AlertDialog.Builder(this);
			dialog = dialogBuilder.create();
			dialog.setOnKeyListener(new BackKeyListener(this));
			dialog.setCanceledOnTouchOutside(false);
			View view = StringUtils.showCustomDialog(
					this, dialog, R.layout.alert_dialog_default,
					"对不起， 您还未开通优先股权限", null, true);
			view.findViewById(R.id.btn_only_ok).setOnClickListener(
					new ExitClickListener(this));
		} else {
			if (!dialog.isShowing()) {
				dialog.show();
			}
		}
	}
	
	/**
	 * 动态创建各个模块入口
	 */
	private void buildMenu() {
		FunctionGridView function = new FunctionGridView(this);
		List<OrderInfo> list = new ArrayList<OrderInfo>();
		// Indices 0 to 2 are the buy entries and 3 to 5 the sell entries; each gets quantity 1, an
		// icon id through setDirection, a label through setRemark and a dash-separated code
		// through setSymbol.
		for (int i = 0; i < 6; i++) {
			OrderInfo info = new OrderInfo();
			info.setQuantity(1);
			switch (i) {
			// 定价买入
			case 0:
				info.setDirection(R.drawable.dingjia_buy);
				info.setRemark("定价买入");
				info.setSymbol("1-21-30-1-2");
				break;
			// 成交确认
			case 1:
				info.setDirection(R.drawable.chengjiao_buy);
				info.setRemark("成交确认买入");
				info.setSymbol("1-21-30-1-4");
				break;
			// 互报成交
			case 2:
				info.setDirection(R.drawable.hubao_chengjiao_buy);
				info.setRemark("互报成交确认买入");
				info.setSymbol("1-21-30-1-6");
				break;
			case 3:
				info.setDirection(R.drawable.dingjia_sell);
				info.setRemark("定价卖出");
				info.setSymbol("1-21-30-1-3");
				break;
			case 4:
				info.setDirection(R.drawable.chengjiao_sell);
				info.setRemark("成交确认卖出");
				info.setSymbol("1-21-30-1-5");
				break;
			case 5:
				info.setDirection(R.drawable.hubao_chengjiao_sell);
				info.setRemark("互报成交确认卖出");
				info.setSymbol("1-21-30-1-7");
				break;
			// Unreachable for i from 0 to 5, so every entry is configured before it is added.
			default:
				break;
			}
			list.add(info);
		}
		function.setItems(list);
		function.buildGrid(mainLayout);
		function.getGridView().setBackgroundResource(R.color.gray);

	}
}
