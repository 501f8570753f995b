/*
 * Continues AbstractOtcActivity's pre-trade chain. An opened account starts checkRiskAndProceed, a
 * signed contract starts queryRiskLevel, and an unmatched risk result calls onRiskConfirm on the
 * activity.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

final class OtcRiskCallback implements RiskReadCallback {
    final AbstractOtcActivity host;

    OtcRiskCallback(AbstractOtcActivity activity) {
        this.host = activity;
    }

    @Override
    public void onAccountOpened() {
        this.host.riskDialog.checkRiskAndProceed();
    }

    @Override
    public void onContractSigned() {
        this.host.riskDialog.queryRiskLevel();
    }

    @Override
    public void onRiskNotMatched() {
        this.host.onRiskConfirm();
    }
}
