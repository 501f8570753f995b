/*
 * An Activity that lists the commodity names of one market, parsed from the "futures_market"
 * preference string. The market comes from the "market_name" extra, which is also the screen
 * title. Each row is bound to itemClickListener.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品标的列表
 */
public class FuturesList extends AbstractActivity {

	/**
	 * 条目名称列表
	 */
	private String[] names;

	/**
	 * 条目代码列表
	 */
	String[] codes;

	/**
	 * 交易所名称
	 */
	private String marketName;

	/**
	 * 用于存放市场，以及该市场下面的商品期货标的
	 */
	private Map<String, String> marketMap = new HashMap<String, String>();

	Context context;

	AdapterView.OnItemClickListener itemClickListener = new FuturesItemClickListener(this);

	@Override
	public void onWellebexCreate(Bundle aSavedInstanceState) {
		context = this;
		String futuresList = getWinnerApplication().getPreferences()
				.getString("futures_market");
		// 解析标的
		String[] markets = futuresList.split("#");
		for (int i = 0; i < markets.length; i++) {
			String[] marketData = markets[i].split(":");
			// 市场名-商品标的的格式
			marketMap.put(marketData[0], marketData[1]);
		}
		// 获取传来的交易所名称
		Intent intent = getIntent();
		this.marketName = intent.getStringExtra("market_name");
		// When the intent has no extra, this fixed market name is used.
		if (marketName == null) {
			marketName = "中金";
		}
		String[] data = null;
		// The chosen market must be a key of marketMap.
		data = marketMap.get(marketName).split(",");
		codes = new String[data.length];
		names = new String[data.length];
		// 将市场名及相对的商品标的填充入数组
		for (int i = 0; i < data.length; i++) {
			// names[i] and codes[i] come from the same item, so one list position indexes both
			// arrays.
			names[i] = data[i].split("-")[0];
			codes[i] = data[i].split("-")[1];
		}
		ListView listview;
		listview = new ListView(this);
		listview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		listview.setBackgroundColor(Color.WHITE);
		/* 条目 */
		ArrayAdapter<String> listdata = new ArrayAdapter<String>(this,
				R.layout.futures_list_item, names);
		/* 设置条目名称 */
		listview.setAdapter(listdata);
		listview.setOnItemClickListener(itemClickListener);
		setContentView(listview);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return marketName;
	}

}
