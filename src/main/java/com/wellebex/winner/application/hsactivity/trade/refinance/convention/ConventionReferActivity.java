/*
 * Order page for extending agreement financing. Picking a contract from the 9019 list fills in its
 * id and balance. On submit it sends request 9015 as a pre-check, and handleResponse shows the
 * application number or the failure reason.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request3.EntrustAmountRequest9015;
import com.wellebex.trade.request3.FundAccountRequest9019;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustField;
import com.wellebex.winner.application.hsactivity.trade.items.ConventionReferEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.StringUtils;

/**
 * 协议融资延期
 */
public class ConventionReferActivity extends WinnerTradeEntrustPage {

	@Override
	protected final TradeEntrustMainView createMainView() {
		return new ConventionReferEntrustView(this);
	}

	@Override
	public final RequestPacket getListQuery() {
		return new FundAccountRequest9019();
	}

	@Override
	protected final void setEntrustCode(String code) {
		// Ignores the code argument and reads the query result's current row instead, taking
		// cashcompact_id for the code field and compact_balance for the amount.
		this.setFieldText(EntrustField.code, this.getQueryResult().getString(
				"cashcompact_id"));
		this.setFieldText(EntrustField.amount, this.getQueryResult().getString(
				"compact_balance"));
	}

	@Override
	protected final String getConfirmMessage() {
		return "确认进行委托？";
	}

	@Override
	protected final void doSubmit() {
		EntrustAmountRequest9015 request = new EntrustAmountRequest9015();
		request.setCashcompactId(this.getFieldText(EntrustField.code));
		// Sends whatever the fields hold at submit, so a user edit to the filled-in amount is what
		// is sent.
		request.setEntrustAmount(this.getFieldText(EntrustField.amount));
		TradeRequests.sendPreCheck(request, responseHandler);
	}

	@Override
	protected final void handleResponse(ResponseMessage hsMessage) {
		// The base class handles every reply first; only function 9015 adds a message here.
		super.handleResponse(hsMessage);
		if (hsMessage.getFunctionId() == 9015) {
			EntrustAmountRequest9015 result = new EntrustAmountRequest9015(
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
