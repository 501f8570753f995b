/*
 * Supplies the query packet for the page this business is attached to; the parent
 * AbstractTradeBusiness sends whatever onCreatePacket returns. The trade_otc_aisle preference
 * picks EnableAmountRequest when it is ifs and FundEnableAmountRequest otherwise. Other replies
 * are ignored because handleOtherEvent is empty.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request.detail.EnableAmountRequest;
import com.wellebex.product.request.FundEnableAmountRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustQueryCallback;

public class SecuritiesMoney extends AbstractTradeBusiness implements EntrustQueryCallback {

	public SecuritiesMoney(AbstractTradePage entrustPage) {
		super(entrustPage);
	}

	@Override
	public RequestPacket onCreatePacket() {
		if (WinnerApplication2.getInstance().getPreferences().getConfig("trade_otc_aisle").equals("ifs")) {
			return new EnableAmountRequest();
		}
		return new FundEnableAmountRequest();
	}

	@Override
	public void handleOtherEvent(ResponseMessage message) {

	}
}
