package com.wellebex.winner.application.hsactivity.quote.colligate;

/**
 * Colour schemes of the intraday chart: the light day scheme and the dark night scheme.
 */
final class ColorMode {
	static final int DAY = 0;
	static final int NIGHT = 1;

	private ColorMode() {
	}
}
