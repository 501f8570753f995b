/*
 * Confirm button handler that sends a prepared order request at most once. The first click marks
 * it confirmed, dismisses the dialog and sends the request through the page's network callback.
 * Later clicks on the same instance do nothing.
 */
package com.wellebex.winner.sharetransfer.activity;

import android.content.DialogInterface;

import com.wellebex.sdk.net.client.protocol.message.trade.EntrustOrderRequest;
import com.wellebex.winner.network.TradeRequests;

// 只提交一次的确认按钮
final class OnceConfirmListener implements DialogInterface.OnClickListener {
    final AbstractTransferEntrustPage page;
    private boolean confirmed;
    final EntrustOrderRequest request;

    @Override
    public void onClick (DialogInterface p1, int p2) {
        if (confirmed) {
            return;
        } else {
            confirmed = true;
            p1.dismiss();
            
            TradeRequests.sendPreCheck(request, page.networkCallback);
        }
        
    }
    
    

    OnceConfirmListener(AbstractTransferEntrustPage p1, EntrustOrderRequest p2) {
        super();
        page = p1;
        request = p2;
        confirmed = false;

    }

    
}
