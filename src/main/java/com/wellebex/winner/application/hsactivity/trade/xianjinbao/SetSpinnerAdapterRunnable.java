/*
 * Attaches the statusAdapter built by AgreementStatusHandler to the activity's code spinner, and
 * runs through runOnUiThread so the widget is changed on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

final class SetSpinnerAdapterRunnable implements Runnable {
    final AgreementStatusHandler parent;

    SetSpinnerAdapterRunnable(AgreementStatusHandler agreementStatusHandler) {
        this.parent = agreementStatusHandler;
    }

    @Override
    public final void run() {
        this.parent.activity.codeSpinner.setAdapter(this.parent.activity.statusAdapter);
    }
}
