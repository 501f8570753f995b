/*
 * Receives the new vertical scroll offset of a scroll view.
 */
package com.wellebex.winner.application.hsactivity.quote.stock_detail;

public interface ScrollListener {

	void onScrolled(int offset);
}
