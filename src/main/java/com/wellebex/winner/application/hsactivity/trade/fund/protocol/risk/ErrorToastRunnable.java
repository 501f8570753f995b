/*
 * Shows fixed text through StringUtils.showMessage on the disclosure's activity. Callers post it
 * with runOnUiThread so the message appears from the main thread.
 */
package com.wellebex.winner.application.hsactivity.trade.fund.protocol.risk;

import com.wellebex.winner.tools.StringUtils;

final class ErrorToastRunnable implements Runnable {
    ErrorToastRunnable(FundRiskDisclosure disclosure, String text) {
        this.disclosure = disclosure;
        this.text = text;
    }

    private FundRiskDisclosure disclosure;
    private String text;

    @Override
    public void run() {
        StringUtils.showMessage(disclosure.activity, text);
    }
}
