/*
 * Confirm button of the priced-buy dialog in OtcPricedBuyActivity. It dismisses the dialog and
 * sends a 10492 entrust request from the form's code, amount, price, contact name and phone. The
 * reply goes to dataCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.winner.network.TradeRequests;

final class OtcPricedConfirmListener implements DialogInterface.OnClickListener {
    final OtcPricedBuyActivity host;

    OtcPricedConfirmListener(OtcPricedBuyActivity activity) {
        this.host = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        TradeRequest request = new TradeRequest(5003, 10492);
        // Account and eligibility type come from tradeHelper's confirmText and cancelText, the
        // field names OtcAccountHandler fills from secum_account and risk_match_result.
        request.putString("secum_account", this.host.tradeHelper.confirmText);
        request.putString("elig_confirm_type", this.host.tradeHelper.cancelText);
        request.putString("prod_code", this.host.productCode);
        request.putString("entrust_amount", this.host.amountEdit.getText().toString());
        request.putString("entrust_price", this.host.priceEdit.getText().toString());
        request.putString("relation_name", this.host.contactsEdit.getText().toString());
        request.putString("relation_tel", this.host.phoneEdit.getText().toString());
        // This request differs from OtcIntentionConfirmListener's only in prod_prop, which is
        // "OB0" instead of "HB0".
        request.putString("prod_prop", "OB0");
        TradeRequests.sendEntrust(request, this.host.dataCallback);
    }
}
