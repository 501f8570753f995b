/*
 * Handles replies to the reserve-cash screen's two requests and picks the work by the packet's
 * function id. Id 28504 fills the current balance and last-modified fields, and 28503 reports
 * whether a new reserve amount was set. The progress dialog is dismissed for each received message
 * and again in onComplete.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request5.ExpiryDateRequest;
import com.wellebex.trade.request5.OfcashBalanceRequest;
import com.wellebex.winner.tools.ResponseHandler;

final class ReserveCashCallback extends ResponseHandler {
    ReserveCashCallback(FundEtcContractReserveCashActivity activity) {
        this.activity = activity;
    }

    private FundEtcContractReserveCashActivity activity;

    /**
     * 当接收到返回结果时会调用此方法。 开发者可在此方法内进行结果判断、结果集处理等操作。
     *
     * @param msg 接收到的数据。其中Message.obj是响应包对象(ResponseMessage)。
     */
    @Override
    public void onMessageReceived(Message msg) {
        // 首先解出有效包体
        ResponseMessage packet = (ResponseMessage) msg.obj;
        int functionId = packet.getFunctionId();
        byte[] data = packet.getBody();

        // This runs before the function id check, so replies with any other id still clear the
        // progress dialog.
        activity.dismissProgressDialog();
        if (functionId == 28504) {
            OfcashBalanceRequest curBalance = new OfcashBalanceRequest(data);
            if (curBalance.getRawResultSet() != null) {
                int c = curBalance.getRowCount();
                for (int i = 0; i < c; i++) {// 查找第一条币种为"0"的记录并显示
                    curBalance.setRowIndex(i);
                    // Only the first row whose money type is "0" is shown. If no row matches, both
                    // fields keep their previous text.
                    if (curBalance.getMoneyType().equals("0")) {
                        activity.currentMoneyEdit.setText(curBalance.getOfcashBalance());
                        activity.timeEdit.setText(curBalance.getModifyDate() + "    " + curBalance.getModifyTime());
                        break;
                    }
                }
            }
        } else if (functionId == 28503) {
            ExpiryDateRequest req = new ExpiryDateRequest(data);
            // A non-null result set counts as success. The modify input is then cleared and
            // queryReserveCash is called to read the balance again.
            if (req.getRawResultSet() != null) {
                activity.showToast("预留资金设置成功！");
                FundEtcContractReserveCashActivity.clearModifyEdit(activity);
                activity.queryReserveCash();
            } else {
                activity.showToast("预留资金设置失败！");
            }
        }
    }

    @Override
    public void onComplete() {
        activity.dismissProgressDialog();
    }
}
