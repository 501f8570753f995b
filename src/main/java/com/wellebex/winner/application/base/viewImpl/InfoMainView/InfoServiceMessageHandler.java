/*
 * Switches the sub-items shown by an InfoServiceMainView and passes server responses to it. A
 * what-code 99999 message carrying an InfoColumn changes the view's displayed column, and every
 * other message goes to the ResponseHandler base. Response callbacks dismiss the loading indicator
 * and hand the ResponseMessage to the view. The view's context must be an HsMainActivity for the
 * casts here to hold.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.info.adapter.InfoColumn;
import com.wellebex.winner.tools.ResponseHandler;

final class InfoServiceMessageHandler extends ResponseHandler {
    final InfoServiceMainView mainView;

    InfoServiceMessageHandler(InfoServiceMainView mainview1) {
        super();
        mainView = mainview1;
    }

    @Override
    public final void handleMessage(Message message) {
        // A 99999 message whose obj is not an InfoColumn, or equals the current item, is dropped
        // and never reaches the base handler. Only a different column triggers showSubItems and
        // then becomes currentItem.
        if (message != null && message.what == 99999) {
            if (message.obj != null && (message.obj instanceof InfoColumn)) {
                InfoColumn infoitem = (InfoColumn) message.obj;
                if (mainView.currentItem == null || !mainView.currentItem.equals(infoitem)) {
                    mainView.showSubItems(infoitem);
                    mainView.currentItem = infoitem;
                    return;
                }
            }
        } else {
            super.handleMessage(message);
        }
    }

    @Override
    public final void onMessageReceived(Message message) {
        ((HsMainActivity) mainView.context).dismissLoading();
        mainView.handleResponse((ResponseMessage) message.obj);
    }

    @Override
    public final void handleResult(ResponseMessage responsemessage) {
        // Responses with function id 20526 or 20527 also queue a NoContentRunnable on the UI thread, and
        // then get the normal base handling.
        if (responsemessage.getFunctionId() == 20526 || responsemessage.getFunctionId() == 20527)
            ((HsMainActivity) mainView.context).runOnUiThread(new NoContentRunnable(mainView));
        super.handleResult(responsemessage);
    }

    @Override
    public final void onComplete() {
        ((HsMainActivity) mainView.context).dismissLoading();
    }
}
