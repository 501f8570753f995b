/*
 * Loads TransHomeActivity's transfer list from a reply and stores the parsed packet on the
 * activity. TransHomeItemClickListener later reads the tapped row from that packet. The list
 * adapter is created on the first non-empty reply and refreshed with setData after that.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.otctransaction.view.OtcTransListAdapter;
import com.wellebex.winner.tools.ResponseHandler;
import com.wellebex.winner.tools.StringUtils;

final class TransHomeHandler extends ResponseHandler {
    final TransHomeActivity host;

    TransHomeHandler(TransHomeActivity activity) {
        this.host = activity;
    }

    @Override
    public void onMessageReceived(Message paramMessage) {
        ResponseMessage msg = (ResponseMessage) paramMessage.obj;
        if (msg == null) {
            return;
        }
        this.host.request = new RequestPacket(msg.getBody());
        // An empty reply still replaces host.request but leaves the adapter untouched, only
        // showing "当前无记录".
        if (this.host.request.getRowCount() <= 0) {
            StringUtils.showMessage("当前无记录");
        } else if (this.host.menuView == null) {
            this.host.menuView = new OtcTransListAdapter(this.host, this.host.request);
            this.host.listView.setAdapter(this.host.menuView);
        } else {
            this.host.menuView.setData(this.host.request);
        }
    }

    @Override
    public void onComplete() {
    }
}
