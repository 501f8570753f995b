/*
 * Callback the signing flow invokes to let the trade continue.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

public interface AgreementCallback
{
    void proceedWith(String string);

    void proceed();
}
