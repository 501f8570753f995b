/*
 * Shows a T-shaped option ladder for the security passed in as option_object_stock and keeps it
 * updated from pushes. onResume reads that Holding, requests ladder data for its code and
 * registers this page and objectView with PushManager; onPause removes both. Pushed quotes reach
 * deliver, which copies them into the matching rows of ladderData and redraws through the UI
 * thread. requestOptionQuotes sends a quote request for the underlying plus one option code, and
 * refreshPush passes this subscriber to PushManager.update.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.wellebex.protocol.Identifier;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.indicator.MainPushReport;
import com.wellebex.message.codec.KeyValueMessage;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.hsactivity.quote.option.view.OptionLadderData;
import com.wellebex.winner.application.hsactivity.quote.option.view.QuoteOptionObjectView;
import com.wellebex.winner.application.hsactivity.quote.option.view.StockOptionDetailListView;
import com.wellebex.winner.application.hsactivity.trade.base.support.OptionEntry;
import com.wellebex.winner.application.manager.page.TitleBarManager;
import com.wellebex.winner.model.Holding;
import com.wellebex.winner.network.ConnectionManager;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.push.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class StockOptionLadderView extends BasePage implements  Subscriber{
	
	static int defaultPageSize = 1000;
	
	/**
	 * Receives the ladder reply and the quote replies sent by this page.
	 */
	Handler requestHandler = new StockOptionLadderHandler(this);
	
	StockOptionDetailListView detailList;
	/**
	 * 期权数据模型
	 */
	OptionLadderData ladderData = new OptionLadderData();

	/**
	 * Codes reported through getCodes; null until assigned.
	 */
	List<Identifier> stockKeys;
	
	protected int marketType;
	
	/**
	 * Eight field ids, used as the data of the request built in requestOptionQuotes.
	 */
	protected byte[] fieldIds;
	
	private QuoteOptionObjectView objectView;
	
	//打开也界面时的期权Holding
	Holding optionStock;
	
	public StockOptionLadderView(Context context, String viewName, Bundle bundle) {
		super(context, viewName, bundle);
		initView();
	}
	
	@Override
	protected final void initView() {
		container = (LinearLayout) inflater.inflate(R.layout.stock_option_detail_list_activity, null);
		detailList = (StockOptionDetailListView) findView(R.id.quote_treport);
		detailList.setListener(new StockOptionLadderListener(this));
		detailList.setListener(new StockOptionLadderTradeListener(this));
		detailList.setListener(new StockOptionLadderOrderListener(this));
		objectView = (QuoteOptionObjectView) findView(R.id.quote_object_view);
		
		fieldIds = new byte[] {
				52, 
				62, 
				53, 
				63, 
				117, 
				1, 
				2, 
				77};
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// option_object_stock is required: without it, getProductName below throws a
		// NullPointerException.
		optionStock = (Holding)bundle.getSerializable("option_object_stock");
		// 28928 is used when the bundle has no option_market_type.
		marketType = bundle.getInt("option_market_type", 28928);
		
		String optionCode = optionStock.getProductName();
		
		// 请求梯形图数据
		RequestPacket request = new RequestPacket(109, 5017);
		request.putString("vc_code", optionCode);
		ResponseMessage message = new KeyValueMessage();
		message.addPacket(request);
		
		ConnectionManager.sendOnMainChannel(message, requestHandler);
		
		
		objectView.bindStock(optionStock);
		
		// 注册 标的物监听
		PushManager.add(this);
		PushManager.add(objectView);
		
		detailList.requestFocusFromTouch();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		PushManager.remove(this);
		PushManager.remove(objectView);
	}

	@Override
	public final void deliver(MainPushReport push) {
		// With no rows there is nothing to update, and no redraw is posted.
		if (ladderData.getItems() == null || ladderData.getItems().size() <= 0) {
			return;
		}

		// One push can match the call side, the put side or several rows. Each match gets the
		// push's price, change ratio, turnover and volume (as StockOptionDetailListActivity).
		for (int i = 0; i < ladderData.getItems().size(); i++) {
			OptionEntry data = ladderData.getItems().get(i);
			if (push.load(data.getCallIdentifier())) { // 更新认购
				data.setCallPrice(push.formatLastPrice());
				data.setCallRatio(push.formatChangeRatio());
				data.setCallAmount(push.formatTotalAmount());
				data.setCallVolume(push.getVolume());
			}

			if (push.load(data.getPutIdentifier())) { // 更新认沽
				data.setPutPrice(push.formatLastPrice());
				data.setPutRatio(push.formatChangeRatio());
				data.setPutAmount(push.formatTotalAmount());
				data.setPutVolume(push.getVolume());
			}
		}
		
		((Activity) context).runOnUiThread(new StockOptionLadderRefreshTask(this));
	}

	@Override
	public final List<Identifier> getCodes() {
		// Returns stockKeys as this subscriber's codes, which may be null.
		return stockKeys;
	}

	/**
	 * 请求标的物与指定期权代码的行情，并更新标题
	 */
	void requestOptionQuotes(String optionCode) {
		// An empty or null code skips the request; the title is set either way.
		if (!TextUtils.isEmpty(optionCode)) {
			com.wellebex.a.c.a.a.indicator.ResponseMessage packet = new com.wellebex.a.c.a.a.indicator.ExtraStatusReport();
			packet.setId(marketType);
			packet.setType((short) 0);
			packet.setLength((short) 999);
			packet.setChecksum(-1);
			packet.setFlagA((byte) 1);
			packet.setData(fieldIds);
			// The request asks for fieldIds on two codes in marketType: the underlying from
			// optionStock first, then the given option code.
			ArrayList<Identifier> codes = new ArrayList<Identifier>();
			codes.add(new Identifier(optionStock.getProductName(), marketType));
			codes.add(new Identifier(optionCode, marketType));
			packet.setItems(codes);
			ResponseMessage message = new KeyValueMessage();
			message.addPacket(packet);
			ConnectionManager.sendOnMainChannel(message, requestHandler);
		}
		TitleBarManager.getInstance().setTitle("期权T型报价行情");
	}

	void refreshPush() {
		PushManager.update(this);
	}
}
