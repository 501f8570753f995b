package com.wellebex.winner.application.hsactivity.quote.winners;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Group row holder of the winners list: the open/closed icon and the trading date.
 */
final class GroupViewHolder {

    ImageView iconView;
    TextView dateView;

    final WinnersListActivity activity;

    GroupViewHolder(WinnersListActivity activity) {
        this.activity = activity;
    }
}
