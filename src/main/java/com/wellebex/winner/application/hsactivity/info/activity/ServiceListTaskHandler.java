/*
 * Handles the service-site list reply (function 20018) for InfoServiceListActivity. The rows are
 * parsed with parseServices into a list, which is then passed to showServices. Every reply, and
 * completion, closes the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.message.ServiceSiteInfo;
import com.wellebex.winner.tools.ResponseHandler;

import java.util.ArrayList;

final class ServiceListTaskHandler extends ResponseHandler {

    ServiceListTaskHandler(InfoServiceListActivity activity) {
        this.activity = activity;
    }

    public final void onMessageReceived(Message msg) {
        activity.dismissProgressDialog();
        ResponseMessage m = (ResponseMessage) msg.obj;
        switch (m.getFunctionId()) {
            case 20018:
                ServiceSiteInfo sil = new ServiceSiteInfo(m.getBody());
                // After the rewind, nextRow moves to the first row, so parseServices starts from
                // that row.
                sil.rewind();
                ArrayList services = new ArrayList();
                if (sil.nextRow()) {
                    activity.parseServices(sil, services);
                }
                // Called even when there are no rows, in which case it receives an empty list.
                activity.showServices(services);
                break;
        }
    }

    public final void onComplete() {
        activity.dismissProgressDialog();
    }

    final InfoServiceListActivity activity;

}
