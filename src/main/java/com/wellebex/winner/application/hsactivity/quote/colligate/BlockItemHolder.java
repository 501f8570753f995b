package com.wellebex.winner.application.hsactivity.quote.colligate;

import android.widget.TextView;

/**
 * One trading seat row of the winners list: its share of the trading, its buy or sell amount and
 * the name of the sales department.
 */
final class BlockItemHolder {

    TextView rate;
    TextView balance;
    TextView departmentName;

    final BlockViewHolder owner;

    BlockItemHolder(BlockViewHolder owner) {
        this.owner = owner;
    }
}
