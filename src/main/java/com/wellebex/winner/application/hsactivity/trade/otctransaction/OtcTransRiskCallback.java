/*
 * Continues AbstractOtcTransActivity's pre-trade chain through tradeHelper. An opened account
 * starts checkRiskAndProceed, a signed contract starts queryRiskLevel, and an unmatched risk
 * result calls the activity's onRiskConfirm.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction;

final class OtcTransRiskCallback implements RiskReadCallback {
    final AbstractOtcTransActivity host;

    OtcTransRiskCallback(AbstractOtcTransActivity activity) {
        this.host = activity;
    }

    @Override
    public void onAccountOpened() {
        this.host.tradeHelper.checkRiskAndProceed();
    }

    @Override
    public void onContractSigned() {
        this.host.tradeHelper.queryRiskLevel();
    }

    @Override
    public void onRiskNotMatched() {
        this.host.onRiskConfirm();
    }
}
