/*
 * Receives network messages for an entrust page; the message object must be a ResponseMessage. A
 * non-zero error number is shown as a result message. Zero posts the message to the page's network
 * callback, where a ResponseDispatchRunnable hands it to the page.
 */
package com.wellebex.winner.sharetransfer.activity;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.tools.ResponseHandler;

final class PageResponseHandler extends ResponseHandler {
    final AbstractTransferEntrustPage page;

    @Override
    public void onMessageReceived (Message p1) {
        ResponseMessage message = (ResponseMessage)p1.obj;
        if (message.getErrorNo() != 0) {
            showResultMessage(message);
            return;
        } else {
            page.networkCallback.post(new ResponseDispatchRunnable(this, message));
            return;
        }
        
    }

    @Override
    public void onComplete () {
        
    }
    
    PageResponseHandler (final AbstractTransferEntrustPage p1) {
        super();
        page = p1;
        
    }


}
