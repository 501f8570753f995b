/*
 * Trade-page business whose onCreatePacket hands the page a fresh CompactAmountQuery for each
 * request, while handleOtherEvent does nothing with any response passed to it.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request4.CompactAmountQuery;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustQueryCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;

public class LoanContractBusiness extends AbstractTradeBusiness implements EntrustQueryCallback {


	public LoanContractBusiness(AbstractTradePage tradePage) {
		super(tradePage);
	}

	@Override
	public void handleOtherEvent(ResponseMessage message) {
		
	}

	@Override
	public RequestPacket onCreatePacket() {
		return new CompactAmountQuery();
	}

}
