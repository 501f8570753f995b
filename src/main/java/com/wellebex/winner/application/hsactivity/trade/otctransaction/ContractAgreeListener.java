package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.winner.network.TradeRequests;

/**
 * 同意 of the e-contract list: signs the product's contract (28384). The reply goes to the
 * helper's handler, which goes on to the risk match.
 */
final class ContractAgreeListener implements DialogInterface.OnClickListener {
    final RiskDisclosureHelper helper;

    ContractAgreeListener(RiskDisclosureHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TradeRequest request = new TradeRequest(5003, 28384);
        request.putString("prod_code", helper.activity.productCode);
        TradeRequests.sendRequest(request, helper.responseHandler);
    }
}
