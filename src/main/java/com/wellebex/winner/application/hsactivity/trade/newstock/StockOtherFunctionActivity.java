/*
 * Shows a menu of trade functions taken from the config manager for the current account. On
 * creation it picks a tab and group from the intent's "type" extra and the account's product type.
 * It drops ids that are never listed, sets a search icon on some query items and gives the list to
 * a MainMenuAdapter. Taps go to StockOtherItemClickListener, which holds this activity.
 */
package com.wellebex.winner.application.hsactivity.trade.newstock;

import android.os.Bundle;
import android.widget.AdapterView;

import com.wellebex.winner.application.manager.ActivityStruct;
import com.wellebex.winner.application.manager.MenuManager;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeTabListActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.MainMenuAdapter;
import com.wellebex.winner.data.product.ConfigValue;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;

public class StockOtherFunctionActivity extends AbstractTradeTabListActivity {
	private MainMenuAdapter adapter;
	private AdapterView.OnItemClickListener itemClickListener = new StockOtherItemClickListener(this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// With no current account the activity finishes before any setup, since getProductType
		// below reads categories from that account.
		if (getWinnerApplication().getConnectionManager().getCurrentAccount() == null) {
			finish();
			return;
		}
		super.onWellebexCreate(savedInstanceState);

		adapter = new MainMenuAdapter(this);
		setListAdapter(adapter);
		setOnItemClickListener(itemClickListener);
		initListView();

		ArrayList<ConfigValue> configList;
		String type = getIntent().getStringExtra("type");
		// "query", "query_hk" and "hk_trade" each load a single group; any other value loads
		// "general_stock_trade" followed by "general_stock_other".
		if (type.equals("query")) {
			configList = getWinnerApplication().getConfigManager().getItemsInTab(getProductType(), "1-21-4", "general_stock_query");
		} else if (type.equals("query_hk")) {
			configList = getWinnerApplication().getConfigManager().getItemsInTab(getProductType(), "1-21-39", "general_hugangtong_query");
		} else if (type.equals("hk_trade")) {
			configList = getWinnerApplication().getConfigManager().getItemsInTab(getProductType(), "1-21-39", "general_hugangtong_trade");
		} else {
			configList = getWinnerApplication().getConfigManager().getItemsInTab(getProductType(), "1-21-4", "general_stock_trade");

			ArrayList<ConfigValue> configList2 = getWinnerApplication().getConfigManager().getItemsInTab(getProductType(), "1-21-4", "general_stock_other");
			if (configList2 != null) {
				configList.addAll(configList2);
			}
		}
		if (configList != null) {
			ConfigValue configValue;
			for (int i = 0; i < configList.size(); i++) {
				configValue = configList.get(i);
				String menuId = configValue.id;

			  // 这些功能不在列表中显示
			  if (menuId.equals("1-21-4-1") ||
					  menuId.equals("1-21-4-2") ||
					  menuId.equals("1-21-4-5") ||
					  menuId.equals("1-21-39-1") ||
					  menuId.equals("1-21-39-2") ||
					  menuId.equals("1-21-39-3")) {
				  configList.remove(i);
				  // After remove(i) the next item shifts into slot i, so i is stepped back to
				  // check it. Example: for [A, 1-21-4-1, B], the middle item is removed at i=1, i
				  // becomes 0, and the loop moves to 1 and checks B.
				  i--;
			  } else {
					String menuName = configValue.title;
					ActivityStruct as = MenuManager.getInstance().getMenu(
							configValue.id);
					// The icon goes on the ActivityStruct that MenuManager returns for this id and
					// is chosen by the config title; other titles keep their current icon.
					if (as != null) {
						// 查询类
						if ("当日成交".equals(menuName)) {
							as.setIconResId(R.drawable.li_trade_search);
						} else if ("历史委托".equals(menuName)
								|| "投票当日申报委托".equals(menuName)) {
							as.setIconResId(R.drawable.li_trade_search);
						} else if ("历史成交".equals(menuName)
								|| "投票申报历史委托".equals(menuName)) {
							as.setIconResId(R.drawable.li_trade_search);
						}
					}
				}
			}
		}


		adapter.setItems(configList);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Checks run in order, so an account reporting several categories gets the first match: two
	 * gives "futures", then three gives "margin", four gives "option", and otherwise "general".
	 */
	private String getProductType(){
		boolean isFutures = getWinnerApplication().getConnectionManager().getCurrentAccount().isCategoryTwo();
		boolean isMargin = getWinnerApplication().getConnectionManager().getCurrentAccount().isCategoryThree();
		boolean isOption = getWinnerApplication().getConnectionManager().getCurrentAccount().isCategoryFour();

		if(isFutures){
			return "futures";
		} else if(isMargin){
			return "margin";
		} else if(isOption){
			return "option";
		} else {
			return "general";
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return WinnerApplication2.getInstance().getConfigManager()
				.getActivityName(getActivityId());
	}
}
