package com.wellebex.winner.application.hsactivity.quote.tick;

import java.util.List;

/**
 * The trading periods of the current stock in minutes of day, built once by ChengjiaomingxiActivity.timeToIndex.
 * starts[i] and ends[i] bound period i, ends exclusive.
 */
final class TradingPeriods {
	final ChengjiaomingxiActivity activity;
	final int count;
	final Integer[] starts;
	final Integer[] ends;

	TradingPeriods(ChengjiaomingxiActivity activity, List<Integer> starts, List<Integer> ends) {
		this.activity = activity;
		// The two lists are built in pairs, so the shorter one bounds the count.
		this.count = Math.min(starts.size(), ends.size());
		this.starts = starts.toArray(new Integer[0]);
		this.ends = ends.toArray(new Integer[0]);
	}
}
