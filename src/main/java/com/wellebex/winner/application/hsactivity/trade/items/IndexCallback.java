/*
 * Receives the chosen list position, as QueryListItemClickListener passes it.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

public interface IndexCallback {
    public void onIndexSelected(int index);
}
