package com.wellebex.winner.application.hsactivity.quote.kline;

/**
 * Display modes of the K-line chart: NORMAL draws the chart only; BRUSH lets the landscape screen
 * draw freehand over it, so touches go to the brush instead of the chart.
 */
public final class KlineDisplayMode {
	public static final int NORMAL = 0;
	public static final int BRUSH = 1;

	private KlineDisplayMode() {
	}
}
