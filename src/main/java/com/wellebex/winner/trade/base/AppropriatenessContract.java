/*
 * Operations the presenter exposes: starting a match for an order, and reading back the order, the
 * match result and the batch number.
 */
package com.wellebex.winner.trade.base;

public interface AppropriatenessContract {

    void onError(String errorInfo);

    void onReset();

    void startMatch(FundOrderInfo params);

    FundOrderInfo getOrderParams();

    AppropriatenessInfo getMatchInfo();

    String getInstrBatchNo();

    void notifyCallback();
}
