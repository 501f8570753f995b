/*
 * Callbacks FundProtocolDialog uses: cancel for its cancel button, and onConfirm for a successful
 * sign reply.
 */
package com.wellebex.winner.application.hsactivity.trade.fund.protocol.risk;

public interface RiskDialogActions {
    void cancel();

    void onConfirm();
}
