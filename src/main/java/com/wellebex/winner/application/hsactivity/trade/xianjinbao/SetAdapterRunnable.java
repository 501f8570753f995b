/*
 * Attaches the activity's bankAdapter to its code spinner; CashResponseRunnable posts it through
 * runOnUiThread so the spinner is changed on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

final class SetAdapterRunnable implements Runnable {
    final CashResponseRunnable parent;

    SetAdapterRunnable(CashResponseRunnable cashResponseRunnable) {
        this.parent = cashResponseRunnable;
    }

    @Override
    public final void run() {
        parent.outer.activity.codeSpinner.setAdapter(parent.outer.activity.bankAdapter);
    }
}
