/*
 * Cancels product orders listed on a table page. onCreatePacket supplies a FundAccountRequest.
 * onSubmit reads the chosen row's prod_code, prodta_no and allot_no and sends a withdraw request
 * with them. An 8112 reply shows a cancellation success toast. The confirm message and option
 * adapter hooks return null, and the function id hook returns zero.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.a.c.a.a.k.transfer.FundAccountRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeTablePage;
import com.wellebex.winner.application.hsactivity.trade.base.interfaces.WithdrawBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.items.OptionButtonAdapter;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

public class AffianceWithdraw extends AbstractTradeBusiness implements
		WithdrawBusiness {

	public AffianceWithdraw(AbstractTradePage page) {
		super(page);
	}

	public RequestPacket onCreatePacket() {
		FundAccountRequest packet = new FundAccountRequest();
		return packet;
	}

	public void handleOtherEvent(ResponseMessage message) {
		// Replies with any other function id produce no message here.
		if (8112 == message.getFunctionId()) {
			StringUtils.showToast(getContext(), "撤单委托成功！");
		}
	}

	public String getWithdrawConfirmMsg() {
		return null;
	}

	public int getWithdrawFunctionId() {
		return 0;
	}

	@Override
	public void onSubmit(int realIndex) {
		// The cast requires the page passed to the constructor to be a WinnerTradeTablePage; any
		// other page type throws ClassCastException here. realIndex must address a row of that
		// table.
		MultiRecordResponse multiRecordResponse = ((WinnerTradeTablePage) getPage())
				.getItemAt(realIndex);
		String productCode = multiRecordResponse.getString("prod_code");
		String prodtaNo = multiRecordResponse.getString("prodta_no");
		String allotNo = multiRecordResponse.getString("allot_no");
		// The three values identify the order being cancelled and are sent exactly as read from
		// the row.
		TradeRequests.sendWithdraw(productCode, prodtaNo, allotNo, getHandler());
	}

	@Override
	public OptionButtonAdapter onCreateOptionAdapter() {
		return null;
	}

}
