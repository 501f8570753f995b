/*
 * Builds the protocol dialog from the found PDF path, with the protocol name as its title. It
 * stores the dialog on the disclosure before showing it, so RiskDialogCallback can dismiss it
 * later.
 */
package com.wellebex.winner.application.hsactivity.trade.fund.protocol.risk;

final class ShowProtocolDialogRunnable implements Runnable {
    ShowProtocolDialogRunnable(FundRiskDisclosure disclosure) {
        this.disclosure = disclosure;
    }

    final FundRiskDisclosure disclosure;

    @Override
    public void run() {
        disclosure.dialog = new FundProtocolDialog(disclosure.activity, disclosure.fundCode, disclosure.protocolName, disclosure.protocolPdfUrl, new RiskDialogCallback(this));
        disclosure.dialog.show();
    }
}
