/*
 * Dialog button handler that, once the user confirms, submits a ready-built EntrustQueryRequest
 * for XinKaiHuiGouActivity, with the activity's networkCallback receiving the reply.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.k.client.EntrustQueryRequest;
import com.wellebex.winner.network.TradeRequests;

/**
 * 确认委托事件
 */
final class ConfirmOrderClickListener implements
        android.content.DialogInterface.OnClickListener {
    final EntrustQueryRequest request;
    final XinKaiHuiGouActivity activity;

    ConfirmOrderClickListener(XinKaiHuiGouActivity xinKaiHuiGouActivity,
                              EntrustQueryRequest entrustQueryRequest) {
        this.activity = xinKaiHuiGouActivity;
        this.request = entrustQueryRequest;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The confirm dialog closes first and the progress dialog is shown before the request goes
        // out, so progress is visible before any reply can arrive.
        dialog.dismiss();
        this.activity.showProgressDialog();
        TradeRequests.submitRequest(this.request, this.activity.networkCallback);
    }
}
