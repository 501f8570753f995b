/*
 * Shows repurchase products in two lists, ordinary kind "0" and specific kind "34".
 * requestProducts sends one product query per kind and stores both request ids, and
 * handleListResponse uses each response's request id to decide which list gets a new adapter over
 * the returned rows. Queries are sent on creation and again on every requestProducts call.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.k.query.SrpInfoRecord;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;
import com.wellebex.winner.trades.R;

//分为普通产品和特定产品两个列表
public class RepurchaseProductView extends LinearLayout
{
	ListView normalList;
	ListView personList;
	private ResponseHandler dataCallback = new ProductDataCallback(this);
	/**
	 * Request ids from the latest requestProducts call; a response matching neither is dropped.
	 */
	int normalRequestId;
	int personRequestId;
	Context context;

	public RepurchaseProductView(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
		// context must be set before initViews, which inflates with it; dataCallback is already
		// assigned because field initializers run before the rest of the constructor body.
		this.context = paramContext;
		initViews();
	}

	public RepurchaseProductView(Context paramContext)
	{
		super(paramContext);
		this.context = paramContext;
		initViews();
	}

	private void initViews()
	{
		inflate(this.context, R.layout.repurchase_product_view, this);
		this.normalList = ((ListView)findViewById(R.id.normal_list));
		this.personList = ((ListView)findViewById(R.id.person_list));
		requestProducts();
		this.normalList.setOnItemClickListener(new NormalItemClickListener(this));
		this.personList.setOnItemClickListener(new PersonItemClickListener(this));
	}

	public final void requestProducts()
	{
		SrpInfoRecord localSrpInfoRecord = new SrpInfoRecord();
		localSrpInfoRecord.setSrpKind("0");
		this.normalRequestId = TradeRequests.sendSrpInfoQuery(localSrpInfoRecord, this.dataCallback);
		localSrpInfoRecord = new SrpInfoRecord();
		localSrpInfoRecord.setSrpKind("34");
		this.personRequestId = TradeRequests.sendSrpInfoQuery(localSrpInfoRecord, this.dataCallback);
	}

	// 按请求编号把结果放入对应的列表
	static void handleListResponse(RepurchaseProductView view, ResponseMessage event)
	{
		// Both queries go through sendSrpInfoQuery, so the request id, not the function id, tells
		// the two lists apart.
		if (event.getFunctionId() != 7785)
			return;
		RequestPacket packet = new RequestPacket(event.getData());
		ListView listView;
		if (event.getRequestId() == view.normalRequestId)
		{
			NormalProductAdapter normalAdapter = new NormalProductAdapter(view.context);
			normalAdapter.setData(packet);
			view.normalList.setAdapter(normalAdapter);
			listView = view.normalList;
		}
		else
		{
			if (event.getRequestId() != view.personRequestId)
				return;
			PersonProductAdapter personAdapter = new PersonProductAdapter(view.context);
			personAdapter.setData(packet);
			view.personList.setAdapter(personAdapter);
			listView = view.personList;
		}
		// Whichever list received the new adapter then gets the same height adjustment.
		StringUtils.adjustListViewHeight(listView);
	}
}
