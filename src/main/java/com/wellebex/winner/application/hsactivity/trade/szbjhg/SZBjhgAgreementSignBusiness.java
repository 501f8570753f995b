package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.app.AlertDialog;

import com.wellebex.sdk.common.biz.trade.message.repurchase.AccountStatusRequest;
import com.wellebex.sdk.common.biz.trade.message.repurchase.ReserveRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

/**
 * 深圳报价回购协议（类型702）签署。提交发送签署（action "1"）的28523请求，第二个按钮确认后发送
 * 注销（action "2"）。选中的股东账号变化时重新查询签署状态（28524）。
 */
public class SZBjhgAgreementSignBusiness extends EntrustBusiness implements EntrustBusinessCallback {

	/**
	 * agreementQuery 发出状态查询后置位，由最后一次查询（statusRequestId）的28524应答清除；只有这个应答刷新签署状态。
	 * 子类自己的28524查询（例如类型701）不会改写状态栏。
	 */
	private boolean statusPending = false;

	/**
	 * agreementQuery 最后一次状态查询的请求号
	 */
	private int statusRequestId;

	public SZBjhgAgreementSignBusiness(WinnerTradeEntrustPage entrustPage) {
		super(entrustPage);
		getEntrustPage().setSubmitText("签署协议");
		getEntrustPage().setSubmitExText("注销协议");
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return new AgreementSignEntrustView(getContext());
	}

	@Override
	public String getEntrustConfirmMsg() {
		return "确认签署？";
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	/**
	 * 没有列表
	 */
	@Override
	public RequestPacket onListQuery() {
		return null;
	}

	@Override
	public String getListParam() {
		return null;
	}

	@Override
	public void onSubmit() {
		ReserveRequest request = new ReserveRequest();
		request.setActionIn("1");
		request.setAgreementType("702");
		request.setExchangeType("2");
		request.setStockAccount(getEntrustPage().getFieldSelected(EntrustField.stockaccount));
		TradeRequests.sendRequest(request, getHandler());
	}

	@Override
	public void onEntrustViewAction(EntrustAction action) {
		if (EntrustAction.ENTRUST_RESET == action) {
			new AlertDialog.Builder(getContext()).setTitle("注销").setMessage("确认注销？")
					.setPositiveButton(android.R.string.ok, new SZBjhgAgreementSignDialogListener(this))
					.setNegativeButton(android.R.string.cancel, null).show();
		} else if (EntrustAction.VIEW_INIT == action) {
			// 从其它页面转来时带有要选中的股东账号位置
			String position = getEntrustPage().getIntent().getStringExtra("stock_account");
			if (!StringUtils.isEmpty(position)) {
				getEntrustPage().setFieldValue(EntrustField.stockaccount, StringUtils.parseInt(position, 0));
			}
			agreementQuery();
		} else if (EntrustAction.SPINNER_SELECT == action) {
			agreementQuery();
		}
	}

	/**
	 * 查询选中股东账号的702协议签署状态
	 */
	protected void agreementQuery() {
		if (getEntrustPage().getFieldSpinner(EntrustField.stockaccount).getSelectedItem() == null) {
			return;
		}
		statusPending = true;
		AccountStatusRequest request = new AccountStatusRequest();
		request.setAgreementType("702");
		request.setStockAccount(getEntrustPage().getFieldSelected(EntrustField.stockaccount));
		statusRequestId = TradeRequests.sendRequest(request, getHandler());
	}

	@Override
	public void handleEvent(ResponseMessage message) {
		if (28524 == message.getFunctionId()) {
			if (!statusPending || message.getRequestId() != statusRequestId) {
				return;
			}
			statusPending = false;
			AccountStatusRequest response = new AccountStatusRequest(message.getMessageBody());
			String status = response.getAccountStatus();
			// 与买入、自动委托页的判断一致：只有 "0"、"2" 视为已签署
			getEntrustPage().setFieldText(EntrustField.state,
					"0".equals(status) || "2".equals(status) ? "已签署" : "未签署");
		} else if (28523 == message.getFunctionId()) {
			StringUtils.showToast(getContext(), "操作成功");
			agreementQuery();
		}
	}
}
