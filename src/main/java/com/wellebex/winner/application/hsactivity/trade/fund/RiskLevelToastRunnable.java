/*
 * Shows a short toast saying the risk level was set, on the activity of
 * RiskQuestionResponseHandler, which posts it after a 7425 reply.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.widget.Toast;

final class RiskLevelToastRunnable implements Runnable {
    final RiskQuestionResponseHandler handler;

    RiskLevelToastRunnable(RiskQuestionResponseHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        Toast.makeText(this.handler.activity, "风险等级设置成功！", Toast.LENGTH_SHORT).show();
    }
}
