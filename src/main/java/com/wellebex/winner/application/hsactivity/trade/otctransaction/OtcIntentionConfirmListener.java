/*
 * Confirm button of the intention-buy dialog in OtcIntenionBuyActivity. It dismisses the dialog
 * and sends a 10492 entrust request with the form's code, amount, price, contact name and phone.
 * The reply goes to dataCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.winner.network.TradeRequests;

final class OtcIntentionConfirmListener implements DialogInterface.OnClickListener {
    final OtcIntenionBuyActivity host;

    OtcIntentionConfirmListener(OtcIntenionBuyActivity activity) {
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
        request.putString("relation_name", this.host.contactsEdit.getText().toString());
        request.putString("relation_tel", this.host.phoneEdit.getText().toString());
        // OtcPricedConfirmListener builds the same request with "OB0" in place of "HB0".
        request.putString("prod_prop", "HB0");
        TradeRequests.sendEntrust(request, this.host.dataCallback);
    }
}
