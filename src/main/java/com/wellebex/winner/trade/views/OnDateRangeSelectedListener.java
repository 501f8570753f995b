/*
 * Receives a checked date range from TradeDateSearchView as the two field texts, begin first.
 */
package com.wellebex.winner.trade.views;

public interface OnDateRangeSelectedListener {
	void onDateRangeSelected(String beginDate, String endDate);
}
