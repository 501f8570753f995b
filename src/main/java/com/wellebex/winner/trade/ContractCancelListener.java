/*
 * Handles the confirm button of the contract-cancel dialog by sending a cancel request built from
 * the selected record's fund_code and fund_company, with the reply going to the activity's shared
 * response handler.
 */
package com.wellebex.winner.trade;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.network.TradeRequests;

final class ContractCancelListener implements DialogInterface.OnClickListener {
    final HsTradeGeneralQueryActivity activity;
    /**
     * The caller positions this response's row cursor on the tapped record before the dialog
     * opens, so getString reads that row.
     */
    final MultiRecordResponse response;

    ContractCancelListener(HsTradeGeneralQueryActivity activity, MultiRecordResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TradeRequests.sendContractCancel(response.getString("fund_code"), response
                .getString("fund_company"), "1", activity.responseHandler);
    }
}
