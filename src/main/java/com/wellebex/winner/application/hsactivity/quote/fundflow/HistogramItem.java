package com.wellebex.winner.application.hsactivity.quote.fundflow;

/**
 * One bar of the net inflow histogram: its caption and its amount in 10000 yuan.
 */
final class HistogramItem {
	final String label;
	final float value;

	HistogramItem(String label, float value) {
		this.label = label;
		this.value = value;
	}
}
