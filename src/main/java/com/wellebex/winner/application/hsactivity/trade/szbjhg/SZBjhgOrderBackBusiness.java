/*
 * Runs the order-back entrust screen for repurchase, with or without early buyback.
 * onCreateEntrustMain builds the view and attaches a listener to its flag checkbox that sets
 * earlyBack, and onListQuery sends action "2" or "1" to match. getListParam copies the current
 * query result into the form. onSubmit sends a PreDateRequest or an EntrustDateRequest, depending
 * on the checkbox. handleEvent parses replies 28518 and 28521 and shows a toast; on success it
 * also refreshes the list and clears the form.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.os.Handler;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.sdk.common.biz.trade.message.repurchase.ActionFundRequest;
import com.wellebex.sdk.common.biz.trade.message.repurchase.EntrustDateRequest;
import com.wellebex.sdk.common.biz.trade.message.repurchase.PreDateRequest;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

/**
 * 深圳报价回购委托业务
 */
public class SZBjhgOrderBackBusiness extends EntrustBusiness implements EntrustBusinessCallback {
	/** 是否提前购回 */
	boolean earlyBack;

	/** 委托view */
	EarlyBackEntrustView earlyBackEntrustView;

	public SZBjhgOrderBackBusiness(WinnerTradeEntrustPage entPage) {
		super(entPage);
		earlyBack = false;
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		// The view is stored in the field before the listener is attached, so by the time the
		// checkbox can fire, the listener finds the view.
		earlyBackEntrustView = new EarlyBackEntrustView(getContext());
		earlyBackEntrustView.findCheckBox(EntrustField.flag).setOnCheckedChangeListener(new SZBjhgOrderBackCheckListener(this));
		return earlyBackEntrustView;
	}

	@Override
	public RequestPacket onListQuery() {
		ActionFundRequest request = new ActionFundRequest();
		// Early buyback on sends "2", off sends "1".
		request.setActionIn(earlyBack ? "2" : "1");
		return request;
	}

	@Override
	public String getListParam() {
		// Uses the current query result. Its entrust_balance fills both enable_balance and amount,
		// so the amount starts at the full balance. The string returned is the column name
		// "component_code".
		MultiRecordResponse response = getEntrustPage().getQueryResult();
		getEntrustPage().setFieldText(EntrustField.name, response.getString("component_name"));
		getEntrustPage().setFieldText(EntrustField.enable_balance, response.getString("entrust_balance"));
		getEntrustPage().setFieldText(EntrustField.amount, response.getString("entrust_balance"));
		return "component_code";
	}

	@Override
	public String getEntrustConfirmMsg() {
		return "确定委托？";
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public void onSubmit() {
		TradeRequest request;
		Handler handler;
		// The checkbox itself picks the request type, not earlyBack; the check listener keeps the
		// two equal after each change.
		if(getEntrustPage().getFieldCheckBox(EntrustField.flag).isChecked()){
			PreDateRequest preDateRequest =new PreDateRequest();
			// Early-buyback path: pre type "0" and the date field as the pre-date. Date, serial
			// number, exchange and account come from the current query result, and the amount from
			// the amount field.
			preDateRequest.setQrpPreType("0");
			preDateRequest.setPreDate(getEntrustPage().getFieldText(EntrustField.date));
			preDateRequest.setEntrustDate(getEntrustPage().getQueryResult().getString("entrust_date"));
			preDateRequest.setSerialNo(getEntrustPage().getQueryResult().getString("serial_no"));
			preDateRequest.setExchangeType(getEntrustPage().getQueryResult().getString("exchange_type"));
			preDateRequest.setStockAccount(getEntrustPage().getQueryResult().getString("stock_account"));
			preDateRequest.setEntrustBalance(getEntrustPage().getFieldText(EntrustField.amount));
			request =preDateRequest;
			handler=getHandler();
		}else{
			// Plain path: only the amount, plus the query result's date, serial number and
			// exchange type; no account and no pre-date.
			EntrustDateRequest dateRequest= new EntrustDateRequest();
			dateRequest.setEntrustBalance(getEntrustPage().getFieldText(EntrustField.amount));
			dateRequest.setEntrustDate(getEntrustPage().getQueryResult().getString("entrust_date"));
			dateRequest.setSerialNo(getEntrustPage().getQueryResult().getString("serial_no"));
			dateRequest.setExchangeType(getEntrustPage().getQueryResult().getString("exchange_type"));
			request =dateRequest;
			handler=getHandler();
		}
		TradeRequests.sendRequest(request, handler);
	}

	@Override
	public void onEntrustViewAction(EntrustAction entrustAction) {
		if (EntrustAction.VIEW_INIT == entrustAction) {
			// Only VIEW_INIT is acted on; it attaches the date field's click listener. Other
			// actions do nothing.
			getEntrustPage().getFieldView(EntrustField.date).setOnClickListener(new SZBjhgOrderBackDateClickListener(this));
		}
	}

	@Override
	public void handleEvent(ResponseMessage message) {
		// Each function id's body is parsed as the request class named in that case; any other id
		// is ignored.
		switch (message.getFunctionId()) {
		case  28518:
			EntrustDateRequest entrustRequest =new EntrustDateRequest(message.getBody());
			// An empty or "0" error number counts as success. Success shows the entrust number,
			// reloads the list and clears the form; any other value shows the failure toast with
			// getName().
			if (StringUtils.isEmpty((CharSequence) entrustRequest.getErrorNo()) || "0".equals(entrustRequest.getErrorNo())) {
				StringUtils.showToast(getContext(), "委托成功，委托编号：" + entrustRequest.getEntrustNo());
				getEntrustPage().initListView();
				clear();
			} else {
				StringUtils.showToast(getContext(), "委托失败。" + entrustRequest.getName());
			}
			break;
		case  28521:
			PreDateRequest preDateRequest =new PreDateRequest(message.getBody());
			if (StringUtils.isEmpty((CharSequence) preDateRequest.getErrorNo()) || "0".equals(preDateRequest.getErrorNo())) {
				StringUtils.showToast(getContext(), "委托成功，流水号：" + preDateRequest.getSerialNo());
				// Only success on the early-buyback reply also sends requestRepoQuery("0") before
				// the list is reloaded.
				TradeRequests.requestRepoQuery("0",getHandler());
				getEntrustPage().initListView();
				clear();
			} else {
				StringUtils.showToast(getContext(), "委托失败。" + preDateRequest.getName());
			}
			break;
		default:
			break;
		}
		
	}
	/** 清空数据 */
	final void clear() {
		getEntrustPage().setFieldText(EntrustField.code, "");
		getEntrustPage().setFieldText(EntrustField.name, "");
		getEntrustPage().setFieldText(EntrustField.enable_balance, "");
		getEntrustPage().setFieldText(EntrustField.amount, "");
	}
}
