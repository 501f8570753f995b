/*
 * When a dialog is confirmed, builds a request from the fund company, fund code, stock account and
 * trans account of the activity's current response, then sends it. Every field is read by name
 * from activity.response, so that response must be loaded before the dialog is confirmed.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

import android.content.DialogInterface;

import com.wellebex.trade.request5.FundCompanyRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;

final class CashQuerySubmitListener implements DialogInterface.OnClickListener {
    final CashQueryActivity activity;

    CashQuerySubmitListener(CashQueryActivity cashQueryActivity) {
        this.activity = cashQueryActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FundCompanyRequest request = new FundCompanyRequest();
        // The entrust number is added only when the application type is sczq; other types send the
        // request without it.
        if ("sczq".equals(WinnerApplication2.getInstance().getAppType())) {
            request.putString("entrust_no", this.activity.response.getString("entrust_no"));
        }
        request.setFundCompany(this.activity.response.getString("fund_company"));
        request.setFundCode(this.activity.response.getString("fund_code"));
        request.setStockAccount(this.activity.response.getString("stock_account"));
        request.setTransAccount(this.activity.response.getString("trans_account"));
        // The reply is handled by activity.requestCallback.
        TradeRequests.sendRequestWithHandler(request, this.activity.requestCallback);
    }
}
