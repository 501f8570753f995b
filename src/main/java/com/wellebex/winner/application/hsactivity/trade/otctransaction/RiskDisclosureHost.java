package com.wellebex.winner.application.hsactivity.trade.otctransaction;

/**
 * The OTC order screens that RiskDisclosureHelper works for (subscription/purchase/redemption and
 * the transfer-zone buy screens). The helper calls back into them when the product's risk is above
 * the client's and when no OTC account exists.
 */
interface RiskDisclosureHost {

    /** Empties the order form, e.g. after the no-account notice. */
    void clearInputs();

    /** Shows the "risk above your tolerance" warning, whose button leads to the risk book. */
    void showRiskWarning();
}
