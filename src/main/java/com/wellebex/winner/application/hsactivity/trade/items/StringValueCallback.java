/*
 * Receives one selected string; QueryListItemClickListener passes a stock code.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

public interface StringValueCallback {
    public void onValueSelected(String value);
}
