package com.wellebex.winner.application.hsactivity.message;

/**
 * Told when the user steps from the shown message to the next (1) or the previous (-1) one.
 */
public interface OnPageStepListener {
	void onPageStep(int step);
}
