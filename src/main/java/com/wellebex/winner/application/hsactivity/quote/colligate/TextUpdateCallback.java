package com.wellebex.winner.application.hsactivity.quote.colligate;

/**
 * Told the head view's price text (price, change and percent) each time it changes.
 */
public interface TextUpdateCallback {
	void onTextUpdate(String text);
}
