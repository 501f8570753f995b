/*
 * Supplies the request for the OTC deal query page and picks the packet class from the
 * trade_otc_aisle preference. When the setting equals "ifs", it returns the FundAccountRequest
 * from the trade detail package; otherwise it returns the product-package FundAccountRequest. All
 * other events are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.product.request.FundAccountRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustQueryCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradeBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.AbstractTradePage;

public class SecuritiesTradeDeal extends AbstractTradeBusiness implements EntrustQueryCallback {

    public SecuritiesTradeDeal(AbstractTradePage page) {
        super(page);
    }

    @Override
    public RequestPacket onCreatePacket() {
        // The setting is read on every call, so a changed preference applies to the next query.
        if (WinnerApplication2.getInstance().getPreferences().getSetting("trade_otc_aisle").equals("ifs")) {
            return new com.wellebex.trade.request.detail.FundAccountRequest();
        }
        return new FundAccountRequest();
    }

    @Override
    public void handleOtherEvent(ResponseMessage message) {

    }

}
