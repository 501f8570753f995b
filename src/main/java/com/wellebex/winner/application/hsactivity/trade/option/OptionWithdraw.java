/*
 * Withdraw business for an option order table. onSubmit builds a cancel request from the chosen
 * table row and the current account, and handleOtherEvent turns the reply into a toast. Only
 * replies with function id 9112 are read, the same id getWithdrawFunctionId returns. Replies
 * travel back through the page's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.trade.request.fund.EntrustCancelRequest;
import com.wellebex.trade.request.fund.FundQueryRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.WithdrawBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionButtonAdapter;
import com.wellebex.winner.model.AccountInfo;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

public class OptionWithdraw extends AbstractTradeBusiness implements
		WithdrawBusiness {
	public OptionWithdraw(AbstractTradePage page) {
		super(page);
	}

	@Override
	public RequestPacket onCreatePacket() {
		return new FundQueryRequest();
	}

	@Override
	public void handleOtherEvent(ResponseMessage packet) {
		if (packet.getFunctionId() != 9112) {
			return;
		}
		EntrustCancelRequest response = new EntrustCancelRequest(
				packet.getMessageBody());
		// An empty or "0" error number counts as success and shows the fixed success text. Any
		// other value shows the reply's getName text instead.
		if ("".equals(response.getErrorNo()) || "0".equals(response.getErrorNo()))
			StringUtils.showToast(getContext(), "撤单委托提交成功！");
		else {
			StringUtils.showToast(getContext(), response.getName());
		}
	}

	@Override
	public int getWithdrawFunctionId() {
		return 9112;
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return null;
	}

	@Override
	public void onSubmit(int position) {
		// The page must be a WinnerTradeTablePage, and position indexes its rows.
		MultiRecordResponse record = ((WinnerTradeTablePage) getPage()).getItemAt(position);

		AccountInfo account = WinnerApplication.getInstance().getConnectionManager().getAccountInfo();
		// The stock account is the first agreement for exchange type "1", and code is that
		// agreement's holder value.
		String stock_account = account.getFirstAgreement("1");
		String code = account.getHolderValue("1", stock_account);

		String report_seat = record.getString("report_seat");
		String entrust_no = record.getString("entrust_no");
		// 委托序号
		String exchange_type = record.getString("exchange_type");

		// Entrust number, exchange type and report seat come from the row. The reply returns
		// through getHandler to handleOtherEvent.
		TradeRequests.requestWithdraw(entrust_no, getHandler(), exchange_type,
				stock_account, code, report_seat);

	}

	@Override
	public OptionButtonAdapter onCreateOptionAdapter() {
		return null;
	}

}
