/*
 * Handles the withdraw confirmation dialog: on BUTTON1 it reads entrust_no and allot_no from the
 * activity's current response and sends them as an AllotNoRequest, with the reply going to the
 * activity's requestCallback.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.content.DialogInterface;

import com.wellebex.trade.request4.AllotNoRequest;
import com.wellebex.winner.network.TradeRequests;

final class CancelOrderListener implements DialogInterface.OnClickListener {

    final LoanWithdrawActivity activity;

    CancelOrderListener(LoanWithdrawActivity withdrawActivity)
    {
        activity = withdrawActivity;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        if(which == DialogInterface.BUTTON1)
        {
            String no = activity.response.getString("entrust_no");
            // A null or blank entrust number sends nothing and only shows an error toast; other
            // buttons do nothing at all.
            if(no != null && no.trim().length() > 0)
            {
                activity.showProgressDialog();
                AllotNoRequest request = new AllotNoRequest();
                request.setEntrustNo(no);
                request.setAllotNo(activity.response.getString("allot_no"));
                TradeRequests.sendRequest(request, activity.requestCallback);
            }else
            {
                activity.showToast("数据错误！缺少委托号");
            }
        }
    }

}
