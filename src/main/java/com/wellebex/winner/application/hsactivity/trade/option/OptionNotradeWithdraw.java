/*
 * Lists unfilled option orders and cancels one. onCreatePacket builds the list request with
 * action_in "1". onSubmit takes the chosen table row, copies its exchange type, seat, report seat
 * and entrust number into a cancel request and sends it. handleOtherEvent turns the cancel reply
 * into a toast.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request.fund.EntrustCancelRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.WithdrawBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionButtonAdapter;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

/**
 * 期权未成交委托撤单的事务类
 * 
 */
public class OptionNotradeWithdraw extends AbstractTradeBusiness implements
		WithdrawBusiness {

	public OptionNotradeWithdraw(AbstractTradePage win) {
		super(win);
	}

	@Override
	public RequestPacket onCreatePacket() {
		RequestPacket request = new RequestPacket(
				18,
				28730);
		request.putString("action_in", "1");
		return request;
	}

	@Override
	public void onSubmit(int position) {
		// The page must be a WinnerTradeTablePage, because the row is read from it by position.
		WinnerTradeTablePage win = (WinnerTradeTablePage) getPage();
		MultiRecordResponse itemAt = win.getItemAt(position);
		RequestPacket request = new RequestPacket(
				18, 
				28732);
		request.putString("exchange_type", itemAt.getString("exchange_type"));
		request.putString("seat_no", itemAt.getString("seat_no"));
		request.putString("report_seat", itemAt.getString("report_seat"));
		request.putString("entrust_no", itemAt.getString("entrust_no"));
		TradeRequests.sendRequest(request, getHandler());
	}

	@Override
	public void handleOtherEvent(ResponseMessage event) {
		switch (event.getFunctionId()) {
		case 28732:
			EntrustCancelRequest entrustCancel = new EntrustCancelRequest(
					event.getBody());
			// An empty or "0" error number counts as success; any other value shows the server's
			// error text.
			StringUtils.showToast(
					getContext(),
					"".equals(entrustCancel.getErrorNo())
							|| "0".equals(entrustCancel.getErrorNo()) ? "撤单委托提交成功！"
							: entrustCancel.getErrorInfo());
			break;
		}
	}

	@Override
	public OptionButtonAdapter onCreateOptionAdapter() {
		return null;
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return null;
	}

	@Override
	public int getWithdrawFunctionId() {
		// The same function id as the cancel request built in onSubmit and matched in
		// handleOtherEvent.
		return 28732;
	}

}
