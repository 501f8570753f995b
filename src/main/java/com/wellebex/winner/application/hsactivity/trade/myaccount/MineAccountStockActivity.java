/*
 * Activity that shows the user's stock positions and total market value. On creation it sends a
 * position query and an asset query, and one StockHandler answers both. Replies with function id
 * 405 are parsed into stockInfo, and StockSummaryRunnable shows their market value. Other replies
 * are parsed into pageData by StockLoadRunnable, then listed through StockDisplayRunnable,
 * buildStockList and StockAdapter.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request5.AssetBalanceRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.myaccount.adapter.StockAdapter;
import com.wellebex.winner.application.hsactivity.trade.myaccount.adapter.StockItem;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;

public class MineAccountStockActivity extends TradeAbstractActivity {
	/**
	 * Parsed position rows: StockLoadRunnable sets this field and StockDisplayRunnable reads it.
	 */
	MultiRecordResponse pageData;
	/**
	 * Parsed reply with function id 405, whose market value StockSummaryRunnable reads.
	 */
	AssetBalanceRequest stockInfo;
	StockAdapter adapter;
	TextView marketValueView;
	ListView listView;
	List<StockItem> stockItems;
	/**
	 * Package-private because StockHandler also posts StockSummaryRunnable through this field.
	 */
	ResponseHandler handler = new StockHandler(this);
	private TextView profitLossView;
	
	@Override
	protected final boolean isTitleBarHidden() {
		super.isTitleBarHidden();
		titleText.setVisibility(View.GONE);
		leftBackButton.setVisibility(View.GONE);
		searchButton.setVisibility(View.GONE);
		return true;
	}
	
	/**
	 * Stateless: copies each row's named string fields into a new StockItem, moving the response's
	 * row cursor with setRowIndex, so the cursor rests on the last row afterwards. Zero rows give
	 * an empty list.
	 */
	static List<StockItem> buildStockList(MultiRecordResponse response) {
		List<StockItem> entries = new ArrayList<StockItem>();
		StockItem tempstockitem;	
		int count = response.getRowCount();
		for (int i = 0; i < count; i++) {
			tempstockitem = new StockItem();
			response.setRowIndex(i);

			tempstockitem.setStockName(response.getString("stock_name"));
			tempstockitem.setMarketValue(response.getString("market_value"));
			tempstockitem.setIncomeBalance(response.getString("income_balance"));
			tempstockitem.setIncomeRatio(response.getString("income_balance_ratio"));
			tempstockitem.setCurrentAmount(response.getString("current_amount"));
			tempstockitem.setEnableAmount(response.getString("enable_amount"));
			tempstockitem.setCostPrice(response.getString("cost_price"));
			tempstockitem.setLastPrice(response.getString("last_price"));
			entries.add(tempstockitem);
		}
		return entries;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "股票";
	}
	
	
	
	@Override
	public void onWellebexCreate(Bundle icicle) {
		setContentView(R.layout.account_mine_stock_activity);
		
		super.onWellebexCreate(icicle);
		listView = (ListView) findViewById(R.id.listview);
		marketValueView = (TextView) findViewById(R.id.zongshizhi);
		profitLossView = (TextView)findViewById(R.id.yingkui);
		// 持仓股票查询
		TradeRequests.sendStockAccountQuery(handler, null, false);
		// Both requests use the same handler, which tells their replies apart only by function id.
		TradeRequests.sendAssetQuery(handler);
	}
}
