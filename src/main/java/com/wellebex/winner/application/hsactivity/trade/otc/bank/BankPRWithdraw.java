/*
 * Cancels a reservation entrust chosen from a table page. onSubmit reads prod_code, prodta_no and
 * allot_no from the selected row and sends a bank withdraw request on the shared handler. The
 * page's packet is a FundAccountQuery, and no option button adapter is created. handleOtherEvent
 * toasts success when a reply with function id 10012 arrives, the id getWithdrawFunctionId also
 * returns.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.fund.product.request.FundAccountQuery;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.WithdrawBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionButtonAdapter;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

/**
 * 预约委托撤单<br>
 * 10012
 * 
 *
 */
public class BankPRWithdraw extends AbstractTradeBusiness implements WithdrawBusiness {

	public BankPRWithdraw(AbstractTradePage page) {
		super(page);
	}

	@Override
	public RequestPacket onCreatePacket() {
		return new FundAccountQuery(); 
	}

	@Override
	public void onSubmit(int position) {
		// The cast requires the owning page to be a WinnerTradeTablePage, and position must index
		// an existing row of that table.
		MultiRecordResponse response = ((WinnerTradeTablePage) getPage()).getItemAt(position);
		TradeRequests.requestBankWithdraw(
				response.getString("prod_code"), 
				response.getString("prodta_no"),
				response.getString("allot_no"), 
				getHandler());
	}

	@Override
	public OptionButtonAdapter onCreateOptionAdapter() {
		// No per-row option adapter is built here, unlike BankEarmarkRedeem, which supplies a
		// redeem button.
		return null;
	}

	@Override
	public void handleOtherEvent(ResponseMessage msg) {
		if (10012 == msg.getFunctionId()) {
			StringUtils.showToast(getContext(), "撤单委托成功！");
		}
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return null;
	}

	@Override
	public int getWithdrawFunctionId() {
		return 10012;
	}

}
