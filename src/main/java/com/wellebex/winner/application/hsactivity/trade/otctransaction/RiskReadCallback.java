package com.wellebex.winner.application.hsactivity.trade.otctransaction;

/**
 * Steps of the OTC risk-disclosure flow that RiskDisclosureHelper reports back to the order
 * screen: the OTC account exists, the e-contract is signed (or none is needed), and the risk test
 * does not call for the risk warning.
 */
interface RiskReadCallback {

    /** The OTC account query found an account; the contract check comes next. */
    void onAccountOpened();

    /** The product's e-contract is signed, or the product has none; the risk match comes next. */
    void onContractSigned();

    /** The risk match needs no warning; the order confirmation comes next. */
    void onRiskNotMatched();
}
