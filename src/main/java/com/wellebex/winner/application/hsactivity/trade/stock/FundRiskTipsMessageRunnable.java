/*
 * Processes a risk tips reply on the UI thread. If message.obj is not a ResponseMessage, nothing
 * happens and the progress dialog stays up. For function id 29012, a non-zero error number stores
 * the error info in WaringDialogMessage and shows it in a message dialog. Replies with other
 * function ids only dismiss the progress dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;

final class FundRiskTipsMessageRunnable implements Runnable {
    final FundRiskTipsHandler handler;
    final Message message;

    FundRiskTipsMessageRunnable(FundRiskTipsHandler handler, Message message) {
        this.handler = handler;
        this.message = message;
    }

    @Override
    public final void run() {
        if (this.message.obj != null && this.message.obj instanceof ResponseMessage) {
            this.handler.activity.dismissProgressDialog();
            ResponseMessage response = (ResponseMessage) this.message.obj;
            if (response.getErrorNo() != 0) {
                if (response.getFunctionId() == 29012) {
                    this.handler.activity.WaringDialogMessage = response.getErrorInfo();
                    FundRiskTipsActivity.showMessageDialog(this.handler.activity, this.handler.activity.WaringDialogMessage);
                }
            } else if (response.getFunctionId() == 29012) {
                // On success serial_no is passed back to the caller with RESULT_OK, and the
                // screen closes.
                RequestPacket packet = new RequestPacket(response.getData());
                this.handler.activity.riskTipText = packet.getString("serial_no");
                Intent intent = this.handler.activity.getIntent();
                Bundle extras = new Bundle();
                extras.putString("serial_no", this.handler.activity.riskTipText);
                // isOutSide is added only when outMarket is true, so a caller reading it with
                // getBoolean's default sees false when the key is missing.
                if (this.handler.activity.outMarket) {
                    extras.putBoolean("isOutSide", this.handler.activity.outMarket);
                }

                // The extras go onto the activity's own starting intent, which is then returned as
                // the result data.
                intent.putExtras(extras);
                this.handler.activity.setResult(Activity.RESULT_OK, intent);
                this.handler.activity.finish();
            }
        }

    }
}
