/*
 * Confirm button of the buy dialog in OtcDealBuyActivity. It dismisses the dialog and sends a
 * 10492 entrust request built from the activity's form, with the reply going to dataCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.winner.network.TradeRequests;

final class OtcBuyConfirmListener implements DialogInterface.OnClickListener {
    final OtcDealBuyActivity host;

    OtcBuyConfirmListener(OtcDealBuyActivity activity) {
        this.host = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TradeRequest request = new TradeRequest(5003, 10492);
        // Account and eligibility type come from tradeHelper's confirmText and cancelText. These
        // are the field names OtcAccountHandler fills from secum_account and risk_match_result.
        request.putString("secum_account", this.host.tradeHelper.confirmText);
        request.putString("elig_confirm_type", this.host.tradeHelper.cancelText);
        request.putString("prod_code", this.host.productCode);
        request.putString("entrust_amount", this.host.amountEdit.getText().toString());
        request.putString("entrust_price", this.host.priceEdit.getText().toString());
        request.putString("inv_promise_no", this.host.agreedEdit.getText().toString());
        // prod_prop is fixed at "1B0" here. The intention and priced buy listeners send "HB0" and
        // "OB0", and this request adds inv_promise_no instead of contact details.
        request.putString("prod_prop", "1B0");
        TradeRequests.sendEntrust(request, this.host.dataCallback);
    }
}
