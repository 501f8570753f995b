/*
 * Lists fund quotes under five tabs in an expandable list. The constructors inflate the layout and
 * configure the list with its tabs, index field codes and click listener. startRefresh schedules a
 * FundsRefreshTask on a Timer and sends five sort-list requests at once, all answered through
 * dataHandler. refreshList pushes quoteMap into the list, and stopRefresh cancels the timer.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.wellebex.a.c.a.a.indicator.ResponseMessage;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * 基金分享主界面
 */
public class FundsMainView extends AbstractQuoteView {

	/**
	 * The same field array is sent with all five requests in requestData.
	 */
	private byte[] fieldCodes;
	private byte[] indexFieldCodes;
	MainQuoteExpandList quoteList;

	/**
	 * Each field holds the id returned by its requestSortList call. Every requestData call
	 * overwrites them, so only the latest ids are kept.
	 */
	int cashFlowRequestId, sectorRequestId, rankRequestId, capitalRequestId,
			trendRequestId;

	List<String> tabNames;

	/**
	 * Starts empty in initList. refreshList hands this same map to the list each time.
	 */
	Map<String, ResponseMessage> quoteMap;

	private Timer refreshTimer;

	private boolean started = false;

	// 数据填充Handler
	Handler dataHandler = new FundsMessageHandler(this);

	private Context context;

	public FundsMainView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initList();
	}

	public FundsMainView(Context context) {
		super(context);
		this.context = context;
		initList();
	}

	/**
	 * Both constructors run this, so quoteList is bound before setTabNames and the listener calls.
	 */
	private void initList() {
		LayoutInflater.from(context).inflate(R.layout.hk_sh_main_view, this);

		/* 查找listview控件 */
		quoteList = (MainQuoteExpandList) findViewById(R.id.main_expand_list);
		/* 设置显示的页卡列表 */
		tabNames = new ArrayList<String>();
		// The tab order follows the order of these adds.
		tabNames.add("上证ETF");
		tabNames.add("深证ETF");
		tabNames.add("LOF基金");
		tabNames.add("上证基金");
		tabNames.add("深证基金");
		quoteMap = new HashMap<String, ResponseMessage>();

		/* 指数字段代码 */
		indexFieldCodes = new byte[]{0, 1, 2, 4};

		/* 请求字段代码 */
		fieldCodes = new byte[]{1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14,
				12, 3, 93, 72};

		/* 初始化横向容器 */
		quoteList.setTabNames(tabNames);
		/* 初始化指数行 */
		quoteList.setIndexFieldCodes(indexFieldCodes);
		/* 设置指数点击处理类 */
		quoteList.setOnIndexClickListener(new FundsItemClickListener(this));
	}

	public final void requestData() {
		// The five requests differ only in their first argument. They share the range, the
		// remaining arguments, fieldCodes and dataHandler.
		trendRequestId = TradeRequests.requestSortList(
				4361, (short) 0, (short) 10,
				10057, (byte) 1,
				fieldCodes,  null, dataHandler);
		cashFlowRequestId = TradeRequests.requestSortList(
				4617, (short) 0, (short) 10,
				10057, (byte) 1,
				fieldCodes, null, dataHandler);
		sectorRequestId = TradeRequests.requestSortList(
				4616, (short) 0, (short) 10,
				10057, (byte) 1,
				fieldCodes,  null, dataHandler);
		rankRequestId = TradeRequests.requestSortList(
				4356, (short) 0, (short) 10,
				10057, (byte) 1,
				fieldCodes,  null, dataHandler);
		capitalRequestId = TradeRequests.requestSortList(
				4612, (short) 0, (short) 10,
				10057, (byte) 1,
				fieldCodes, null, dataHandler);
	}

	public final void refreshList() {
		quoteList.setQuoteMap(quoteMap);
		quoteList.refresh();
	}

	@Override
	public final void stopRefresh() {

		// Before any startRefresh the timer is null and nothing happens. The timer is purged and
		// then cancelled.
		if (refreshTimer != null) {
			refreshTimer.purge();
			refreshTimer.cancel();
		}
	}

	@Override
	public final void startRefresh() {

		// A new Timer replaces the field on each call, so stopRefresh should come between two
		// starts. The period comes from "refresh_time"; a missing or non-positive setting falls
		// back to 5 s. The delay of 0 runs the task at once.
		refreshTimer = new Timer();
		int period = WinnerApplication2.getInstance().getPreferences().getInt("refresh_time");
		if (period <= 0) {
			period = 5000;
		}
		/* 根据偏好设置定时刷新 */
		refreshTimer.schedule(new FundsRefreshTask(this), 0, period);

		/* 发送请求 */
		requestData();
	}
}
