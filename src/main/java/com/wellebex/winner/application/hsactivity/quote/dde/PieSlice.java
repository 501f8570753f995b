package com.wellebex.winner.application.hsactivity.quote.dde;

/**
 * One slice of the fund flow pie: its colour and its amount. percentage is filled in by
 * PieChartView.setSlices as the slice's share of all slices.
 */
final class PieSlice {
	private final int color;
	private final float value;
	float percentage;

	PieSlice(int color, float value) {
		this.color = color;
		this.value = value;
	}

	final int getColor() {
		return color;
	}

	final float getValue() {
		return value;
	}
}
