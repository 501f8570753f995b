/*
 * Order page for repaying agreement financing by selling securities. Picking a contract from the
 * 9019 list fills in its id and balance. On submit it sends request 9016 as a pre-check, and
 * handleResponse shows the application number or the failure reason.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request3.EntrustAmountRequest9016;
import com.wellebex.trade.request3.FundAccountRequest9019;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.ConventionReturnEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

/**
 * 协议卖券还款
 */
public class ConventionReturnActivity extends WinnerTradeEntrustPage {

	@Override
	protected final TradeEntrustMainView createMainView() {
		return new ConventionReturnEntrustView(this);
	}

	@Override
	public final RequestPacket getListQuery() {
		return new FundAccountRequest9019();
	}

	@Override
	protected final void setEntrustCode(String code) {
		// Ignores the code argument and reads the query result's current row instead. It takes
		// compact_id, not the cashcompact_id the extension page uses, for the code field, and
		// compact_balance for the amount.
		this.setFieldText(EntrustField.code, this.getQueryResult().getString(
				"compact_id"));
		this.setFieldText(EntrustField.amount, this.getQueryResult().getString(
				"compact_balance"));
	}

	@Override
	protected final String getConfirmMessage() {
		return "确认进行委托？";
	}

	@Override
	protected final void doSubmit() {
		EntrustAmountRequest9016 request = new EntrustAmountRequest9016();
		// The code field, which holds compact_id here, is sent through setCashcompactId.
		request.setCashcompactId(this.getFieldText(EntrustField.code));
		request.setEntrustAmount(this.getFieldText(EntrustField.amount));
		TradeRequests.sendPreCheck(request, responseHandler);
	}

	@Override
	protected final void handleResponse(ResponseMessage hsMessage) {
		// The base class handles every reply first; only function 9016 adds a message here.
		super.handleResponse(hsMessage);
		if (hsMessage.getFunctionId() == 9016) {
			EntrustAmountRequest9016 result = new EntrustAmountRequest9016(
					hsMessage.getPayload());
			// An empty or "0" error number counts as success and shows refpreapplyId; anything
			// else shows the failure text with getName.
			StringUtils
					.showMessage(this,
							StringUtils.isEmpty(result.getErrorNo())
									|| "0".equals(result.getErrorNo()) ? ("委托成功，申请编号："+result.getRefpreapplyId())
									: ("委托失败。"+result.getName()));
		}
	}

}
