package com.wellebex.winner.application.hsactivity.base.callback;

/**
 * Told by a chart how many records it holds now, so that the owner can load more (or others).
 */
public interface PositionListener {

	void onDataCount(int count);
}
