/*
 * Applies one reply to TranOTCBaseSellActivity on the UI thread. A reply succeeds only with no
 * error message and error code "0". On success, function 10400 fills the product name, 10492
 * finishes an order, and 10450 stores the account and re-queries the product while submitting is
 * set. A failed reply shows its error message.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.tools.StringUtils;

final class OtcBaseSellResultTask implements Runnable {
    final OtcBaseSellHandler owner;
    final ResponseMessage response;

    OtcBaseSellResultTask(OtcBaseSellHandler handler, ResponseMessage msg) {
        this.owner = handler;
        this.response = msg;
    }

    @Override
    public void run() {
        if (this.response.getErrorMessage() == null && "0".equals(this.response.getErrorCode())) {
            RequestPacket request;
            if (this.response.getFunctionId() == 10400) {
                request = new RequestPacket(this.response.getBody());
                this.owner.host.productNameView.setText(request.getString("prod_name"));
                this.owner.host.submitting = false;
            } else if (this.response.getFunctionId() == 10492) {
                // A 10492 reply carries its own error number, so a transport success can still be
                // a rejected order. That case is reported with resp.getName().
                MultiRecordResponse resp = new MultiRecordResponse(this.response.getBody());
                if ("0".equals(resp.getErrorNo())) {
                    // The entrust_no value is kept in productType before submitOrder runs.
                    this.owner.host.productType = resp.getString("entrust_no");
                    this.owner.host.dismissSoftKeyBoard();
                    this.owner.host.submitOrder();
                    return;
                }
                StringUtils.showMessage(this.owner.host.context, "委托失败,错误信息：" + resp.getName());
            } else if (this.response.getFunctionId() == 10450) {
                request = new RequestPacket(this.response.getBody());
                this.owner.host.sessionKey = request.getString("secum_account");
                // submitting is cleared by a 10400 reply and by a code shorter than six
                // characters, so the re-query happens only while it is still true.
                if (this.owner.host.submitting) {
                    this.owner.host.queryProduct();
                }
            }
        } else {
            StringUtils.showMessage(this.owner.host.context, "委托失败，错误信息：" + this.response.getErrorMessage());
        }
    }
}
