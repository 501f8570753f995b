/*
 * Builds and sends the company action declaration once the user confirms the dialog opened by
 * DeclareClickListener. All values are read from the activity's fields and spinner at click time.
 * The request goes to the activity's responseHandler, and the declare button stays disabled until
 * a reply comes back.
 */
package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.k.hkdc.HkEntrustRequest;
import com.wellebex.winner.network.TradeRequests;

final class CompanyActionConfirmListener implements DialogInterface.OnClickListener {

    final DeclareClickListener declareListener;


    CompanyActionConfirmListener(DeclareClickListener listener) {
        declareListener = listener;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // All text inputs are trimmed. Business type and entrust type both come from the
        // ActionItem at the spinner's selected position in actionItems.
        HkEntrustRequest request = new HkEntrustRequest();
        request.setStockCode(declareListener.activity.securityCodeEdit.getText().toString().trim());
        request.setHkdcCorpbehaviorCode(declareListener.activity.companyCodeEdit.getText().toString().trim());
        request.setExchangeType("S");
        // The spinner's selected position must be a valid index into actionItems. The same item
        // supplies both the business type here and the entrust type on the next line.
        request.setHkszBusinessType(declareListener.activity.actionItems.get(declareListener.activity.businessTypeSpinner.getSelectedItemPosition()).businessType);
        request.setEntrustType(declareListener.activity.actionItems.get(declareListener.activity.businessTypeSpinner.getSelectedItemPosition()).entrustType);
        request.setStockAccount(declareListener.activity.shAccount);
        request.setEntrustAmount(declareListener.activity.declareCountEdit.getText().toString().trim());
        // The reply is delivered to the activity's responseHandler, not returned here.
        TradeRequests.submitRequest(request, declareListener.activity.responseHandler);
        // Disabled after submitting so a second declaration can't be sent before the reply.
        // ActionResponseHandler enables it again on each reply and on completion.
        declareListener.activity.declareButton.setEnabled(false);
    }

}
