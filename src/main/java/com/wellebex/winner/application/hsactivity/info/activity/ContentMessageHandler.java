/*
 * Receives network replies for the content popup and drops any whose request id differs from the
 * popup's current requestId. Each requestContent call overwrites that id, so a reply for a page
 * the user has already left no longer matches. Accepted text is stored in the owner's content and
 * shown through refreshView.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.request.FileUploadRequest;
import com.wellebex.message.SubContentInfo;
import com.wellebex.winner.tools.ResponseHandler;

final class ContentMessageHandler extends ResponseHandler {

    public ContentMessageHandler(InfoContentPopup owner) {
        this.owner = owner;
    }

    final InfoContentPopup owner;

    @Override
    public final void onMessageReceived(Message msg) {
        ResponseMessage responseMessage = (ResponseMessage) msg.obj;
        if (this.owner.requestId != responseMessage.getRequestId())
            return;
        int functionId = responseMessage.getFunctionId();
        switch (functionId) {
            // A function 208 reply refreshes only when it carries rows. A 20524 reply refreshes
            // even when empty, leaving the earlier content text in place.
            case 208:
                FileUploadRequest info1 = new FileUploadRequest(
                        responseMessage.getBody());
                if (info1.getRowCount() != 0) {
                    this.owner.content = info1.getVcContent();
                    this.owner.refreshView();
                }
                break;
            case 20524:
                SubContentInfo info2 = new SubContentInfo(
                        responseMessage.getBody());
                if (info2.getRowCount() != 0) {
                    this.owner.content = info2.getSubContent();
                }
                this.owner.refreshView();
                break;
            default:
                break;
        }
    }

    @Override
    public final void onComplete() {
    }
}
