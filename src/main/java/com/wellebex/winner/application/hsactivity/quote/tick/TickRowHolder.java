package com.wellebex.winner.application.hsactivity.quote.tick;

import android.widget.TextView;

/**
 * Row view holder of the tick list, kept in the row's tag so recycled rows skip findViewById.
 */
final class TickRowHolder {
	TextView time;
	TextView price;
	TextView amount;
}
