package com.wellebex.winner.application.hsactivity.trade.otctransaction;

import android.content.Intent;
import android.view.View;

/**
 * Confirm of the risk book: returns result 100 with the risk-read result the screen was opened
 * with, and the order screen goes on to its confirmation (see onActivityResult of the OTC order
 * screens).
 */
final class RiskbookClickListener implements View.OnClickListener {
    final OtcRiskbookActivity activity;

    RiskbookClickListener(OtcRiskbookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        data.putExtra("riskReadResult", activity.getIntent().getStringExtra("riskReadResult"));
        activity.setResult(100, data);
        activity.finish();
    }
}
