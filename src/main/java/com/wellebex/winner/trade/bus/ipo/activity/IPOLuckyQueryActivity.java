/*
 * Shows the list of IPO lottery-winning records. onWellebexCreate sets the layout and configures
 * the title list and its click filter, then calls the base create and looks up the amount text
 * views. onResume sends a new query each time, so the records are requested again whenever the
 * screen returns to the front, and the reply goes to LuckyQueryResponseHandler.
 */
package com.wellebex.winner.trade.bus.ipo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.DetailWindowDialog;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.ListItemClickListener;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.winner.trades.R;

//新股的中签记录
public class IPOLuckyQueryActivity extends TradeAbstractActivity implements
		AdapterView.OnItemClickListener {
	private CheckBox checkBox = null;
	// 查询条件过滤方式
	String filterConfig;

	protected int functionId;

	TradeQueryDataSource queryHelper;

	private String noRecordMessage;

	DetailWindowDialog itemAdapter;

	TextView luckyNumberView;
	TextView luckyFillView;
	
	TextView payTextView;
	
	TextView fillPayTextView;

	TitleListView resultListView;

	TitleListAdapter resultAdapter;

	RequestPacket request;

	private ListItemClickListener listListener = new LuckyQueryItemClickListener(this);
	
	private ResponseHandler responseHandler = new LuckyQueryResponseHandler(this);
	
	private String activityIdStr;

	@Override
	public void onWellebexCreate(Bundle bundle) {
		// The lucky-stock filter setting is read from preferences once, at create time.
		filterConfig = WinnerApplication.getInstance().getPreferences()
				.getString("filter_lucky_new_stock");

		// The layout is set before super.onWellebexCreate so the list view can be found and
		// configured first.
		setContentView(R.layout.trade_newstock_zhongqian_activity);

		queryHelper = TradeFactory.createQueryPage("");
		// This field is separate from the local functionId chosen in onResume, which is the value
		// the query actually uses.
		functionId = 355;

		noRecordMessage = "没有中签记录！";

		resultListView = (TitleListView) findViewById(R.id.trade_titlelist);
		resultListView.setOnCreateContextMenuListener(this);
		resultListView.requestFocus();
		resultListView.requestFocusFromTouch();
		// Taps on list items are routed to LuckyQueryItemClickListener through setFilter.
		resultListView.setFilter(listListener);

		resultAdapter = new TitleListAdapter(this);

		super.onWellebexCreate(bundle);
		activityIdStr = "1-21-4-14-3";
		// These views are looked up after super.onWellebexCreate, from the layout set above.
		payTextView = (TextView) this.findViewById(R.id.trade_lucky_pay);
		fillPayTextView = (TextView) this.findViewById(R.id.trade_lucky_fill_pay);
		luckyNumberView = (TextView) this.findViewById(R.id.ipo_lucky);
		luckyFillView = (TextView) this.findViewById(R.id.ipo_lucky_fill);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The function id follows the client category: type 3 gives 112, type 2 keeps 111, and any
		// other type gives 103. With no current account the category defaults to 1, so a
		// logged-out session queries with 103.
		int functionId = 111;
		int clientCategory = WinnerApplication.getInstance().getConnectionManager().getCurrentAccount() != null
				? WinnerApplication.getInstance().getConnectionManager().getCurrentAccount().getClientCategory().getType()
				: 1 ;
		if (clientCategory == 3) {
			functionId = 112;
		} else if (clientCategory != 2) {
			functionId = 103;
		}
		// When the counter_type preference is "3", the second request argument is 414; otherwise
		// it is 355.
		int counterType = WinnerApplication.getInstance().getPreferences()
				.getString("counter_type").equals("3") ? 414 : 355;
		MultiRecordResponse queryRequest = new MultiRecordResponse(functionId,
				counterType);
		TradeRequests.sendRequest(queryRequest, responseHandler, true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
