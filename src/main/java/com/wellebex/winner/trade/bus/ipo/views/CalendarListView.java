/*
 * Abstract tab page that the IPO calendar lists build on. onCreatePage inflates a layout holding a
 * TitleListView, lets the subclass install its adapter, then asks the subclass to send its
 * request. Subclasses share three helpers: handler, for posting list refreshes; decimalFormat, for
 * two-decimal numbers; and requestCallback, which their requestData passes to the HTTP layer.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import com.wellebex.winner.trade.views.listview.TitleListView;

import android.content.Context;
import android.os.Handler;

import com.wellebex.winner.network.http.HttpCallback;
import com.wellebex.winner.network.http.packet.JsonPacket;
import com.wellebex.winner.trades.R;
import com.wellebex.winner.views.tab.TabPage;

import java.text.DecimalFormat;

/**
 * 新股日历列表界面
 */
public abstract class CalendarListView extends TabPage{
	protected TitleListView titleListView;
	/**
	 * Created on the thread that builds the page, so runnables that parseResponse posts here run
	 * on that thread's looper.
	 */
	protected Handler handler = new Handler();
	protected HttpCallback requestCallback;
	/**
	 * Always gives two decimals and at least one integer digit: 12.5 becomes "12.50" and 0.456
	 * becomes "0.46".
	 */
	protected DecimalFormat decimalFormat = new DecimalFormat("#0.00");
	
	public CalendarListView(Context context) {
		super(context);
		// Built once per view and reused for every request this page sends.
		requestCallback = new CalendarRequestCallback(this);
	}
	

	@Override
	public final void onCreatePage() {
		inflate(getContext(), R.layout.calendar_title_listview, this);
		titleListView = (TitleListView) findViewById(R.id.trade_titlelist);
		// Adapter setup must come after titleListView is found, because subclasses attach the
		// adapter to it, and before requestData, because parseResponse hands its rows to that
		// adapter.
		setupListAdapter();
		requestData();
	}
	
	/**
	 * 请求数据
	 */
	protected abstract void requestData();
	
	/**
	 * 解析数据
	 * @param response 响应数据包
	 */
	protected abstract void parseResponse(JsonPacket response);
	
	/**
	 * 填充adpter
	 */
	protected abstract void setupListAdapter();
}
