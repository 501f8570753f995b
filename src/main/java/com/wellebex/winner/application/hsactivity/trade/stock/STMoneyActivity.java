/*
 * Shows fund details split by currency tabs. refreshList sends one detail query, and only while no
 * response is stored. handleRawResponse keeps the reply, adds at most one tab each for currency
 * types 0, 1 and 2, and then shows the type taken from the intent. showMoneyType, also reached
 * from the tab listener through selectMoneyType, binds the first row of the chosen type to the
 * list.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractListActivity;
import com.wellebex.winner.application.widget.HsTabView;
import com.wellebex.winner.application.widget.TabSelectListener;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ViewFactory;
import com.wellebex.winner.trades.R;

public class STMoneyActivity extends TradeAbstractListActivity {
	private HsTabView tabView;
	private TabSelectListener tabListener = new CurrencyChoiceListener(this);
	// 当前币种，默认人民币
	protected int moneyType;
	/**
	 * Each flag guards one currency, so repeated rows of that type add only one tab.
	 */
	boolean hasRenMinBi = false;
	boolean hasMeiYuan = false;
	boolean hasGangBi = false;

	// 供选项卡监听器切换币种
	static void selectMoneyType(STMoneyActivity activity, int type) {
		activity.showMoneyType(type);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		currentIndex = 405;
		setContentView(R.layout.trade_stock_money_activity);
		// A missing extra defaults to type 0.
		moneyType = getIntent().getIntExtra("money_type_key", 0);
		tabView = (HsTabView) findViewById(R.id.tabview);
		tabView.setTabListener(tabListener);
		title = "1-21-4-7";
	}

	@Override
	protected boolean refreshList() {
		// Once a reply is stored, tab switches reuse it instead of querying again.
		if (null != response) {
			return false;
		}

		showProgressDialog();
		TradeRequests.sendMoneyDetailQuery(requestCallback);
		return true;
	}

	@Override
	protected final void handleRawResponse(byte[] bytes, int function) {
		response = new MultiRecordResponse(bytes);
		response.setRowIndex(function);
		if (response != null && response.getRawResultSet() != null) {
			for (int i = 0; i < response.getRowCount(); i++) {
				response.setRowIndex(i);
				String moneyTypeStr = response.getString("money_type");
				try {
					// Rows whose money_type does not parse add no tab.
					int type = Integer.parseInt(moneyTypeStr);
					// 人民币
					if (0 == type && !hasRenMinBi) {
						hasRenMinBi = true;
						tabView.addTabByResId(R.string.mt_RenMinBi,
								android.R.id.list);
						continue;
					}
					// 美元
					if (1 == type && !hasMeiYuan) {
						hasMeiYuan = true;
						tabView.addTabByResId(R.string.mt_MeiYuan,
								android.R.id.list);
						continue;
					}
					// 港币
					if (2 == type && !hasGangBi) {
						hasGangBi = true;
						tabView.addTabByResId(R.string.mt_GangBi,
								android.R.id.list);
						continue;
					}
				} catch (Exception e) {

				}
			}
			// With fewer than two rows there is nothing to switch between, so all tabs are
			// removed.
			if (response.getRowCount() < 2) {
				tabView.removeAllTabs();
			}
			showMoneyType(moneyType);
		}
	}

	private void showMoneyType(int type) {
		try {
			// The list is cleared first, so a type with no matching row leaves it empty.
			setListAdapter((ListAdapter) null);
		} catch (Exception e) {

		}
		moneyType = type;
		if (null == response) {
			// With no data yet, the query is sent and the list is filled when the reply arrives.
			this.refreshList();
			return;
		}
		for (int i = 0; i < response.getRowCount(); i++) {
			response.setRowIndex(i);
			String moneyTypeStr = response.getString("money_type");
			// -1 marks a row whose type did not parse. Example: rows typed "1" and blank with
			// moneyType 0; the blank last row takes type 0 and is shown.
			int mt = -1;
			try {
				mt = Integer.parseInt(moneyTypeStr);
			} catch (Exception e) {
			}
			// 数据中未指定money_type时，假设它在最后一行
			if (mt == -1 && i == response.getRowCount() - 1) {
				mt = moneyType;
			}
			if (mt == moneyType) {
				setListAdapter(ViewFactory.buildViewsFromList(
						getApplicationContext(), response));
				break;
			}
		}
		// An empty reply gets a toast and an empty list.
		if (response.getRowCount() == 0) {
			showToast("没有该种资金信息");
			setListAdapter((ListAdapter) null);
		}

	}

	@Override
	protected final void onListItemClick(ListView list, View view, int position,
										 long id) {
	}
}
