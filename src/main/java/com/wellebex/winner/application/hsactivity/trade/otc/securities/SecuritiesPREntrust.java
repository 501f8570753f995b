/*
 * Supplies the query packet for its page: QueryModeRequest when trade_otc_aisle is ifs,
 * FundQueryModeRequest otherwise. Unlike SecuritiesPRWithdraw, it sets no query mode. The parent
 * AbstractTradeBusiness sends the packet, and handleOtherEvent ignores any other reply.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request.detail.QueryModeRequest;
import com.wellebex.product.request.FundQueryModeRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustQueryCallback;

public class SecuritiesPREntrust extends AbstractTradeBusiness implements EntrustQueryCallback {

    public SecuritiesPREntrust(AbstractTradePage entrustPage) {
		super(entrustPage);
	}

	@Override
	public RequestPacket onCreatePacket() {
		if (WinnerApplication2.getInstance().getPreferences().getConfig("trade_otc_aisle").equals("ifs")) {
			return new QueryModeRequest();
		}
		return new FundQueryModeRequest();
	}

	@Override
	public void handleOtherEvent(ResponseMessage message) {
	}
}
