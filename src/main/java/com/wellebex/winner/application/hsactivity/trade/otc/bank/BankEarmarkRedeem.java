/*
 * Redeems bank wealth-management holdings from a table page. onCreatePacket gives the page an
 * EnableAmountRequest, onCreateOptionAdapter gives each row a "赎回" (redeem) button, and onSubmit
 * turns the chosen row into a redeem request on the shared handler. When a reply with function id
 * 10414 reaches handleOtherEvent, a success toast is shown. That is the same id
 * getWithdrawFunctionId reports.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.fund.product.request.EnableAmountRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.WithdrawBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionButtonAdapter;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

/**
 * 银行理财赎回<br>
 * 10414
 * 
 *
 */
public class BankEarmarkRedeem extends AbstractTradeBusiness implements WithdrawBusiness {

	public BankEarmarkRedeem(AbstractTradePage page) {
		super(page);
	}

	@Override
	public RequestPacket onCreatePacket() {
		return new EnableAmountRequest();
	}

	@Override
	public OptionButtonAdapter onCreateOptionAdapter() {
		OptionButtonAdapter optionAdapter = new OptionButtonAdapter(getContext());
		optionAdapter.resetColorType();
		optionAdapter.setButtonText("赎回");
		return optionAdapter;
	}

	@Override
	public void onSubmit(int position) {
		// The cast requires the owning page to be a WinnerTradeTablePage, and position must index
		// an existing row. The row's prod_code, prodta_no, allot_no and enable_amount are passed
		// unchanged, so the quantity redeemed is the row's full enable_amount.
		MultiRecordResponse response = ((WinnerTradeTablePage) getPage()).getItemAt(position);
		TradeRequests.requestBankRedeem(response.getString("prod_code"),
				response.getString("prodta_no"),
				response.getString("allot_no"),
				response.getString("enable_amount"), 
				getHandler());
	}

	@Override
	public void handleOtherEvent(ResponseMessage msg) {
		if (10414 == msg.getFunctionId()) {
			StringUtils.showToast(getContext(), "赎回委托成功！");
		}
	}

	@Override
	public String getWithdrawConfirmMsg() {
		return null;
	}

	@Override
	public int getWithdrawFunctionId() {
		return 10414;
	}

}
