/*
 * Handles replies for the realtime information screen. Every reply first closes the owner's
 * progress dialog. A function 730011 reply is shown as a notice list and a 20526 reply as a
 * colligate record, each positioned at its first row. onComplete closes the dialog too.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.message.MessageRecord;
import com.wellebex.message.NoticeList;
import com.wellebex.winner.tools.ResponseHandler;

final class RealtimeMessageHandler extends ResponseHandler {

    RealtimeMessageHandler(InfoRealtimeActivity owner) {
        this.owner = owner;
    }

    final InfoRealtimeActivity owner;

    @Override
    public final void onMessageReceived(Message msg) {
        this.owner.dismissProgressDialog();
        ResponseMessage responseMessage = (ResponseMessage) msg.obj;
        switch (responseMessage.getFunctionId()) {
            case 730011:
                NoticeList noticeList = new NoticeList(
                        responseMessage.getBody());
                // An empty notice list shows the "no information content" toast, while an empty
                // 20526 reply is ignored without any message.
                if (noticeList.getRowCount() != 0) {
                    noticeList.setRowIndex(0);
                    this.owner.showNoticeList(noticeList);
                } else {
                    this.owner.showToast("无资讯内容！");
                }
                break;
            case 20526:
                MessageRecord record = new MessageRecord(
                        responseMessage.getBody());
                if (record.getRowCount() != 0) {
                    record.setRowIndex(0);
                    this.owner.showColligateInfo(record);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onComplete() {
        this.owner.dismissProgressDialog();
    }

}
