/*
 * Dispatches replies for XinKaiHuiGouActivity by function id, always dismissing the progress
 * dialog first. 7700 passes the payload packet to updateFromPacket, and 7701 passes it to
 * access$5800. 7702 is read as an order result: it shows a success toast and then calls
 * refreshView. 28427 is scanned for rate bands that contain the typed amount. Other ids are
 * ignored, and onComplete dismisses the progress dialog again.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.a.c.a.a.k.client.EntrustQueryRequest;
import com.wellebex.winner.tools.ResponseHandler;

/**
 * 处理新开回购页面的应答
 */
final class XinKaiResultHandler extends ResponseHandler {
    final XinKaiHuiGouActivity activity;

    XinKaiResultHandler(XinKaiHuiGouActivity xinKaiHuiGouActivity) {
        this.activity = xinKaiHuiGouActivity;
    }

    @Override
    public final void onMessageReceived(Message msg) {
        this.activity.dismissProgressDialog();
        ResponseMessage responseMessage = (ResponseMessage) msg.obj;
        if (7700 == responseMessage.getFunctionId()) {
            this.activity.updateFromPacket(new RequestPacket(responseMessage.getPayload()));
        } else if (7701 == responseMessage.getFunctionId()) {
            XinKaiHuiGouActivity.access$5800(this.activity, new RequestPacket(
                    responseMessage.getPayload()));
        } else if (7702 == responseMessage.getFunctionId()) {
            EntrustQueryRequest request = new EntrustQueryRequest(responseMessage
                    .getPayload());
            String entrustNo = request.getEntrustNo();
            String message = "委托成功！\r\n";
            // The entrust number line is added only when the reply carries one. The toast and
            // refreshView run either way.
            if (entrustNo != null) {
                message = message + "委托编号：" + entrustNo;
            }
            this.activity.showToast(message);
            this.activity.refreshView();
        } else if (28427 == responseMessage.getFunctionId()) {
            RequestPacket requestPacket = new RequestPacket(responseMessage.getPayload());
            // Rows 0 and 1 are skipped, and only rows from index 2 onward are treated as rate
            // bands. A packet with two or fewer rows changes nothing.
            if (requestPacket.getRowCount() > 2) {
                for (int i = 2; i < requestPacket.getRowCount(); i++) {
                    requestPacket.setRowIndex(i);
                    String lowBalance = requestPacket.getString("low_balance");
                    String highBalance = requestPacket.getString("high_balance");
                    String expireYearRate = requestPacket.getString("expire_year_rate");
                    String amount = this.activity.amountEdit.getText().toString();
                    // A non-integer amount, or a bound that fails to parse, throws inside the try.
                    // The exception is printed and the loop moves on to the next row.
                    try {
                        // A band matches when low_balance <= amount <= high_balance, both ends
                        // inclusive; amount 5000 with bounds 1000 and 10000 matches. Every band is
                        // checked, so when several match, the last matching row's expire_year_rate
                        // wins.
                        if (Integer.parseInt(amount) >= Double.parseDouble(lowBalance)
                                && Integer.parseInt(amount) <= Double
                                        .parseDouble(highBalance)) {
                            this.activity.pinZhongItems[this.activity.selectedIndex]
                                    .setDeadlineRate(expireYearRate);
                            this.activity.deadlineRateView.setText(expireYearRate);
                        }
                    } catch (Exception e) {
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }
                }
            }
        }
    }

    @Override
    public final void onComplete() {
        this.activity.dismissProgressDialog();
    }
}
