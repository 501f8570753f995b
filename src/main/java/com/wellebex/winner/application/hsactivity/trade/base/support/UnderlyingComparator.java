package com.wellebex.winner.application.hsactivity.trade.base.support;

import java.util.Comparator;

/**
 * Orders the underlyings of an OptionBook by code, so the list of underlyings is stable from one
 * reply to the next.
 */
final class UnderlyingComparator implements Comparator<String> {
	final OptionBook book;

	UnderlyingComparator(final OptionBook book) {
		this.book = book;
	}

	@Override
	public final int compare(final String first, final String second) {
		return first.compareTo(second);
	}
}
