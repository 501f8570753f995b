/*
 * Dialog button that dismisses the dialog and opens the risk disclosure page for
 * AbstractOtcActivity through navigateForResult on route "1-21-21-5-10".
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.tools.ActivityJumper;

final class OtcRiskReadListener implements DialogInterface.OnClickListener {
    final AbstractOtcActivity host;

    OtcRiskReadListener(AbstractOtcActivity activity) {
        this.host = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        Intent intent = new Intent();
        // The page address comes from the "otc_risk_book" preference. riskReadResult carries
        // riskDialog's cancelText, the field name OtcAccountHandler fills from risk_match_result.
        intent.putExtra("key_url", WinnerApplication2.getInstance().getPreferences().getString("otc_risk_book"));
        intent.putExtra("riskReadResult", this.host.riskDialog.cancelText);
        ActivityJumper.navigateForResult(this.host, "1-21-21-5-10", intent);
    }
}
