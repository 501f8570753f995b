/*
 * Lists the futures contracts of one market, taken from the "futures_market" preference. That
 * string holds '#'-separated entries of the form market:code-name,code-name. initView parses it
 * once into marketCodeMap. loadMarketConfig picks the market named by the "market_name" extra and
 * splits its list into the parallel arrays marketCodes and marketNamesArray, from which
 * FuturesListAdapter is built. onResume repeats that pick and rebuilds the adapter.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.manager.page.TitleBarManager;

import java.util.HashMap;
import java.util.Map;

public class FuturesListView extends BasePage {
	Context context3;
	private ListView listView;

	private FuturesListAdapter adapter;

	private Map<String, String> marketCodeMap = new HashMap<String, String>();

	private String marketName;
	String[] marketNamesArray;
	String[] marketCodes;

	AdapterView.OnItemClickListener itemClickListener = new FuturesListItemClickListener(
			this);

	public FuturesListView(Context context, String id, Bundle bundle) {
		super(context, id, bundle);
		this.context3 = context;
		initView();
	}

	@Override
	public final void initView() {

		container = (LinearLayout) inflater.inflate(
				R.layout.futures_list_layout, null);

		String[] strings = WinnerApplication2.getInstance().getPreferences()
				.getString("futures_market").split("#");
		for (int i = 0; i < strings.length; i++) {

			// An entry without ':' makes s[1] throw, so every entry needs both a market name and a
			// code list.
			String[] s = strings[i].split(":");
			marketCodeMap.put(s[0], s[1]);
		}
		listView = (ListView) findView(R.id.futures_list);
		loadMarketConfig();
		adapter = new FuturesListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);

		TitleBarManager.getInstance().setTitle(marketName);
	}

	/**
	 * 读取当前市场的品种配置
	 */
	private void loadMarketConfig() {
		marketName = this.bundle.getString("market_name");
		if (marketName == null) {
			marketName = "中金";
		}

		String[] a = null;
		// An unknown market makes get return null and split throw; the catch switches to a fixed
		// fallback market, whose lookup sits outside the try and throws if that market is missing
		// too.
		try {
			a = marketCodeMap.get(marketName).split(",");
		} catch (Exception e) {
			marketName = "股指期货";
			a = marketCodeMap.get(marketName).split(",");
		}

		marketNamesArray = new String[a.length];
		marketCodes = new String[a.length];
		// Each item splits on '-': "a-B" gives code a and name B, and an item without '-' throws.
		for (int i = 0; i < a.length; i++) {
			marketCodes[i] = a[i].split("-")[0];
			marketNamesArray[i] = a[i].split("-")[1];
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		loadMarketConfig();
		adapter = new FuturesListAdapter(this);
		listView.setAdapter(adapter);

		TitleBarManager.getInstance().setTitle(marketName);
	}
}
