/*
 * Dialog button that dismisses the dialog and opens the risk disclosure page for
 * AbstractOtcTransActivity through navigateForResult on route "1-21-21-5-10".
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ActivityJumper;

final class OtcTransRiskReadListener implements DialogInterface.OnClickListener {
    final AbstractOtcTransActivity host;

    OtcTransRiskReadListener(AbstractOtcTransActivity activity) {
        this.host = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent();
        // The page address is the "otc_risk_book" preference, and riskReadResult passes
        // tradeHelper's cancelText along.
        intent.putExtra("key_url", WinnerApplication2.getInstance().getPreferences().getString("otc_risk_book"));
        intent.putExtra("riskReadResult", this.host.tradeHelper.cancelText);
        ActivityJumper.navigateForResult(this.host, "1-21-21-5-10", intent);
    }
}
