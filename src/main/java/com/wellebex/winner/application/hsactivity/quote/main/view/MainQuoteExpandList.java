package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

import com.wellebex.a.c.a.a.i.packet.StockQuote;
import com.wellebex.a.c.a.a.indicator.MarketSummaryReport;
import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.protocol.Identifier;
import com.wellebex.winner.model.Holding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行情首页的分组列表。每个分组名对应 groupReports 中的一份报文：MarketSummaryReport 分组按三格一行显示板块，
 * 其余分组每只股票一行。adapter 在第一次 refresh 时建立，之前列表为空。
 */
public class MainQuoteExpandList extends ExpandableListView {

	/**
	 * The block report whose tile was tapped last. BlockClickListener stores it before it opens the
	 * region page, which reads it back.
	 */
	public static MarketSummaryReport selectedBlockReport;

	Context context;
	/**
	 * 分组标题，也是 groupReports 的键
	 */
	List<String> groupNames = new ArrayList<String>();
	/**
	 * 分组标题对应的行情报文
	 */
	Map<String, ResponseMessage> groupReports = new HashMap<String, ResponseMessage>();
	/**
	 * 板块分组的两行：每份报文的前三条各占一格。只有第一组有数据时，其余组为空。
	 */
	MarketSummaryReport group1FirstRow;
	MarketSummaryReport group1SecondRow;
	MarketSummaryReport group2FirstRow;
	MarketSummaryReport group2SecondRow;
	MarketSummaryReport group3FirstRow;
	MarketSummaryReport group3SecondRow;
	MarketSummaryReport group4FirstRow;
	MarketSummaryReport group4SecondRow;
	MarketSummaryReport group5FirstRow;
	MarketSummaryReport group5SecondRow;
	/**
	 * 领涨股行情，按 leadStockCodes 中的代码查找；第一行三格对应 0-2，第二行对应 3-5
	 */
	StockQuote leadStockQuotes;
	List<Identifier> leadStockCodes = new ArrayList<Identifier>();
	/**
	 * 点击某只股票时，其所在分组的全部股票，交给详情页左右切换
	 */
	List<Holding> stockList = new ArrayList<Holding>();
	/**
	 * 板块格子的列：板块名称、加权涨幅、领涨股名称、领涨股代码、领涨股涨幅
	 */
	byte[] blockColumns = new byte[] { 36, 35, 41, 40, 38 };
	/**
	 * 股票行的列：名称、代码、最新价、涨幅，换手率榜再加换手率
	 */
	byte[] stockColumns = new byte[] { 0, 1, 2, 4, 12 };
	boolean[] expandedStates = new boolean[0];
	View.OnClickListener blockClickListener = new BlockClickListener(this);
	ItemClickCallback indexClickListener;
	private QuoteExpandAdapter2 adapter;

	public MainQuoteExpandList(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	public MainQuoteExpandList(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public MainQuoteExpandList(Context context) {
		super(context);
		this.context = context;
		init();
	}

	private void init() {
		setGroupIndicator(null);
		setOnChildClickListener(new ChildClickListener(this));
	}

	/**
	 * 设置分组标题。标题的顺序就是分组的顺序。
	 */
	public final void setTabNames(List<String> names) {
		this.groupNames = names;
		this.expandedStates = new boolean[names.size()];
	}

	/**
	 * 设置股票行使用的列
	 */
	public final void setIndexFieldCodes(byte[] codes) {
		this.stockColumns = codes;
	}

	/**
	 * 设置分组“更多”按钮的回调
	 */
	public final void setOnIndexClickListener(ItemClickCallback listener) {
		this.indexClickListener = listener;
	}

	public final void setQuoteMap(Map<String, ResponseMessage> quoteMap) {
		this.groupReports = quoteMap;
	}

	/**
	 * The first call builds and attaches the adapter; later calls only notify it. Every group is
	 * expanded again afterwards.
	 */
	public final void refresh() {
		if (adapter == null) {
			adapter = new QuoteExpandAdapter2(this);
			setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
		for (int i = 0; i < adapter.getGroupCount(); i++) {
			expandGroup(i);
		}
	}
}
