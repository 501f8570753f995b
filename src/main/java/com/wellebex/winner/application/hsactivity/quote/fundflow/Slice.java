package com.wellebex.winner.application.hsactivity.quote.fundflow;

/**
 * One part of the fund flow ring: its amount, colour and caption.
 */
final class Slice {
	final double value;
	final int color;
	final String label;

	Slice(double value, int color, String label) {
		this.value = value;
		this.color = color;
		this.label = label;
	}
}
