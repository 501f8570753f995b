package com.wellebex.winner.application.hsactivity.quote.tick;

/**
 * Paging callback of the tick list. Flinging forward reports the size of the page just shown, so
 * the next query starts after it; flinging back reports the size to step back by.
 */
interface TickCallback {
	void increase(short step);

	void decrease(short step);
}
