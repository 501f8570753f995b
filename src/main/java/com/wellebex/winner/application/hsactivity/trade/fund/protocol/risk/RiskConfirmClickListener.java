/*
 * Confirm button of the risk-alert dialog. It dismisses the dialog, records the confirmation with
 * a 29012 request, and opens FundRiskTipsActivity for a result, passing the fund and account
 * details.
 */
package com.wellebex.winner.application.hsactivity.trade.fund.protocol.risk;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.wellebex.a.c.a.a.message.TradeRequest;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.application.hsactivity.trade.stock.FundRiskTipsActivity;
import com.wellebex.winner.network.TradeRequests;

final class RiskConfirmClickListener implements View.OnClickListener {
    RiskConfirmClickListener(FundRiskDisclosure disclosure, AlertDialog dialog) {
        this.disclosure = disclosure;
        this.dialog = dialog;
    }

    private FundRiskDisclosure disclosure;
    private AlertDialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        //记录风险确认信息
        TradeRequest rsp = new TradeRequest(103, 29012);
        String currentTime = WinnerApplication2.getInstance().getConnectionManager().getCurrentSession().getCurrentTime();
        // Time T and risk text R give "T 已确认 R". R is the config text that RiskDialogCallback
        // stored on the disclosure.
        rsp.putString("risk_remind_info", currentTime + " 已确认 " + disclosure.riskText);
        //发送请求
        TradeRequests.sendRequest(rsp, disclosure.callback);

        // The activity starts at once without waiting for the reply. Request code 888 is what the
        // calling activity receives in onActivityResult.
        Intent intent = new Intent(disclosure.activity, FundRiskTipsActivity.class);
        intent.putExtra("stock_code", disclosure.fundCode);
        intent.putExtra("fund_company", disclosure.fundCompany);
        intent.putExtra("agency_no", disclosure.agencyNo);
        intent.putExtra("trans_account", disclosure.transAccount);
        intent.putExtra("mutual_risk_url", disclosure.riskPdfUrl);
        intent.putExtra("mutual_risk_title", disclosure.riskTitle);
        intent.putExtra("outMarket", disclosure.outMarket);
        disclosure.activity.startActivityForResult(intent, 888);
    }
}
