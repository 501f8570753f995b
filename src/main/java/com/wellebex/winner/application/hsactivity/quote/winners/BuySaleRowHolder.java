package com.wellebex.winner.application.hsactivity.quote.winners;

import android.widget.TextView;

/**
 * One trading seat row of a winners list day: its share, its buy and sell amounts and the sales
 * department's name.
 */
final class BuySaleRowHolder {

    TextView rateView;
    TextView balanceView;
    TextView amountView;
    TextView departmentView;

    final ChildViewHolder owner;

    BuySaleRowHolder(ChildViewHolder owner) {
        this.owner = owner;
    }
}
