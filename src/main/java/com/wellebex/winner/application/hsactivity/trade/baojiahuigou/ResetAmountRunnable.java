/*
 * UI-thread task queued by EarlyPurchaseResultHandler after a successful order. It reaches
 * BjhgEarlyPurchaseActivity through the handler's activity field, sets the amount input to "0" and
 * then calls submitEntrust.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

final class ResetAmountRunnable implements Runnable {
    final EarlyPurchaseResultHandler resultHandler;

    ResetAmountRunnable(EarlyPurchaseResultHandler earlyPurchaseResultHandler) {
        this.resultHandler = earlyPurchaseResultHandler;
    }

    @Override
    public final void run() {
        this.resultHandler.activity.amountInput.setText("0");
        this.resultHandler.activity.submitEntrust();
    }
}
