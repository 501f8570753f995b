/*
 * Builds the OTC trading home screen. A grid of six order-type entries is built above a list whose
 * pull-to-refresh is turned off, and request 397 is sent on creation, with its reply going to
 * TransHomeHandler. A tap on a list row goes to TransHomeItemClickListener.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Bundle;
import android.os.Handler;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.base.viewImpl.TradeView.FunctionGridView;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.view.OtcTransListAdapter;
import com.wellebex.winner.model.OrderInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.trades.R;

import java.util.ArrayList;
import java.util.List;

public class TransHomeActivity extends TradeAbstractActivity
{
	private LinearLayout mainLayout;
	PullToRefreshListView listView;
	RequestPacket request;
	OtcTransListAdapter menuView;
	/**
	 * Both fields are created during construction and bound to this activity before
	 * onWellebexCreate runs.
	 */
	AdapterView.OnItemClickListener itemClickListener = new TransHomeItemClickListener(this);
	Handler responseHandler = new TransHomeHandler(this);

	@Override
	public void onWellebexCreate(Bundle savedInstanceState)
	{
		super.onWellebexCreate(savedInstanceState);
		setContentView(R.layout.trans_home_activity);
		this.mainLayout = ((LinearLayout) findViewById(R.id.main_layout));
		this.listView = ((PullToRefreshListView) findViewById(R.id.pull_to_refresh_listview));
		this.listView.setOnItemClickListener(this.itemClickListener);
		// DISABLED turns off pulling in either direction, so the list only changes when the data
		// behind it changes.
		this.listView.setMode(PullToRefreshBase.Mode.DISABLED);
		FunctionGridView gridView = new FunctionGridView(this);
		List<OrderInfo> menuIcons = new ArrayList<OrderInfo>();
		// Each index 0 to 5 picks one entry, so the grid shows three buy entries followed by three
		// sell entries.
		for (int i = 0; i < 6; i++)
		{
			OrderInfo orderInfo = new OrderInfo();
			// Each OrderInfo field is reused: direction holds a drawable id, remark holds the
			// label, and symbol holds a route string.
			orderInfo.setQuantity(1);
			switch (i)
			{
			case 0:
				orderInfo.setDirection(R.drawable.otc_yxmr);
				orderInfo.setRemark("意向买入");
				orderInfo.setSymbol("1-21-21-5-9-5");
				break;
			case 1:
				orderInfo.setDirection(R.drawable.otc_djmr);
				orderInfo.setSymbol("1-21-21-5-9-1");
				orderInfo.setRemark("定价买入");
				break;
			case 2:
				// "1-21-21-5-9-3" is also the route that NavDetailClickListener opens for trans
				// type "OS".
				orderInfo.setSymbol("1-21-21-5-9-3");
				orderInfo.setDirection(R.drawable.hubao_chengjiao_buy);
				orderInfo.setRemark("成交买入");
				break;
			case 3:
				orderInfo.setDirection(R.drawable.otc_yxmc);
				orderInfo.setSymbol("1-21-21-5-9-2");
				orderInfo.setRemark("意向卖出");
				break;
			case 4:
				orderInfo.setDirection(R.drawable.otc_djmc);
				orderInfo.setSymbol("1-21-21-5-9-4");
				orderInfo.setRemark("定价卖出");
				break;
			case 5:
				orderInfo.setDirection(R.drawable.otc_cjmc);
				// "1-21-21-5-9-6" is also the route that NavDetailClickListener opens for trans
				// type "OB".
				orderInfo.setSymbol("1-21-21-5-9-6");
				orderInfo.setRemark("成交卖出");
				break;
			}
			menuIcons.add(orderInfo);
		}

		// The items must be set before buildGrid lays the grid into mainLayout.
		gridView.setItems(menuIcons);
		gridView.buildGrid(this.mainLayout);
		gridView.getGridView().setBackgroundResource(R.color.white_list_bg);
		// Request 397 is sent with no fields, and its reply goes to TransHomeHandler.
		RequestPacket requestPacket = new RequestPacket(5003, 397);
		TradeRequests.sendRequest(requestPacket, this.responseHandler);
	}
}
