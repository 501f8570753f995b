/*
 * Routes messages for the F10 screen. A tab-click message (what 99999 carrying an F10Item)
 * triggers a content request for that item. Server replies are split by function id: 501 carries
 * the list of F10 sections and 502 carries one section's content. A reply is only used if its
 * request id matches the latest id the activity stored, so replies to earlier requests are
 * dropped. handleResult also reports each finished function to the activity.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.request.FileChunkRequest;
import com.wellebex.protocol.request.FileChunkResponse;
import com.wellebex.winner.application.hsactivity.info.adapter.F10Item;
import com.wellebex.winner.tools.ResponseHandler;

final class F10QuoteHandler extends ResponseHandler {

    F10QuoteHandler(NewF10QuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // 99999 is the code F10TabClickListener sends; every other message goes through
        // ResponseHandler's normal processing.
        if (msg != null && msg.what == 99999) {
            if (msg.obj != null && msg.obj instanceof F10Item) {
                F10Item f10Item = (F10Item) msg.obj;
                if (f10Item != null) {
                    activity.sendRequest(f10Item.getCode(), f10Item.getMarketId(), f10Item.getStockId(), activity.messageHandler, activity.quoteData);
                }
            }
        } else {
            super.handleMessage(msg);
        }
    }

    @Override
    public final void onMessageReceived(Message msg) {
        ResponseMessage m = (ResponseMessage) msg.obj;
        byte[] body = m.getBody();
        switch (m.getFunctionId()) {
            case 501:
                // f10RequestId is replaced on every onResume, so a list reply from an earlier
                // resume is ignored.
                if (m.getRequestId() == activity.f10RequestId) {
                    FileChunkResponse fileChunkResponse = new FileChunkResponse(body);
                    NewF10QuoteActivity.handleF10List(activity, fileChunkResponse);
                }
                break;
            case 502:
                // Each sendRequest call overwrites f10ContentRequestId, so only the most recently
                // requested section's content reaches the screen.
                if (m.getRequestId() == activity.f10ContentRequestId) {
                    // Content replies are parsed with FileChunkRequest, while list replies use
                    // FileChunkResponse.
                    FileChunkRequest fileChunkResponse = new FileChunkRequest(body);
                    NewF10QuoteActivity.handleF10Content(activity, fileChunkResponse);
                }
                break;
        }
    }

    public final void onComplete() {
    	
    }
    
    public final void handleResult(ResponseMessage message) {
		super.handleResult(message);
		// Runs after the base class has processed the result; it is called for every function id,
		// and handleRequestResult only acts on 501 and 502.
		NewF10QuoteActivity.handleRequestResult(activity, message.getFunctionId());
	}
    
    final NewF10QuoteActivity activity;
}
