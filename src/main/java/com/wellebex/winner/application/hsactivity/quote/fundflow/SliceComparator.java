package com.wellebex.winner.application.hsactivity.quote.fundflow;

import java.util.Comparator;

/**
 * Orders the ring's slices from the largest amount to the smallest.
 */
final class SliceComparator implements Comparator<Slice> {
	final CircularView view;

	SliceComparator(CircularView view) {
		this.view = view;
	}

	@Override
	public final int compare(Slice a, Slice b) {
		return Double.compare(b.value, a.value);
	}
}
