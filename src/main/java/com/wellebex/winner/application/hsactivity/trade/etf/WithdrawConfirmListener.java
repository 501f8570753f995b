/*
 * Positive-button handler returned by SSCCActivity.getPositiveButtonOnClickListener. For types 4
 * and 5 it withdraws the full entrust_amount of response's current row; for other types it sends a
 * plain withdraw.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.content.DialogInterface;

import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.NumberParser;

final class WithdrawConfirmListener implements DialogInterface.OnClickListener {
    final SSCCActivity activity;

    WithdrawConfirmListener(SSCCActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if(which == DialogInterface.BUTTON_POSITIVE){
            String entrustNo = activity.response.getString("entrust_no");
            int business = Integer.valueOf(activity.businessType);
            

            // Types 4 and 5 pass this check even with a blank entrust number; other types need a
            // non-blank one or they get the toast.
            if (business == 4 || business == 5 || (entrustNo != null && entrustNo.trim().length() > 0)){
                activity.showProgressDialog();
                String exchangeType = activity.response.getString("exchange_type");
                // The whole row amount is used here, unlike the amount dialog, where the user
                // types a part. Only types 4 and 5 send this amount; the plain withdraw sends
                // none.
                long entrustAmount = NumberParser.parseLongOr(activity.response.getString("entrust_amount"), 0);
                if (business == 4) {
                    TradeRequests.submitCompanyWithdraw(activity.requestCallback, entrustAmount, exchangeType, entrustNo,
                                activity.response);
                } else if (business == 5) {
                    TradeRequests.submitStatusWithdraw(activity.requestCallback, entrustAmount, exchangeType, entrustNo,
                                activity.response);
                } else {
                    TradeRequests.submitWithdraw(activity.requestCallback, exchangeType, entrustNo, activity.response);
                }
            }else{
                activity.showToast("数据错误！缺少委托号");
                return;
            }
        }
    }
}
