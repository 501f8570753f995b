/*
 * Click listener whose onClick does nothing; it stores the holdings adapter passed in but never
 * reads it.
 */
package com.wellebex.winner.trade.bus.stock;

import android.view.View;

final class NoOpClickListener
    implements android.view.View.OnClickListener {
    NoOpClickListener(HoldMoneyAdapter holdmoneyadapter) {
        adapter = holdmoneyadapter;
    }

    public final void onClick(View view) {
    }

    final HoldMoneyAdapter adapter;
}
