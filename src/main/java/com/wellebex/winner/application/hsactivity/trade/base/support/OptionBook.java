/*
 * Collects options by underlying code, keeping one entry per strike that can hold both a call and
 * a put. The map is created on the first addOption and is sorted by an UnderlyingComparator built
 * with this book.
 */
package com.wellebex.winner.application.hsactivity.trade.base.support;

import com.wellebex.protocol.Identifier;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public final class OptionBook {

	private TreeMap<String, List<OptionEntry>> optionsByUnderlying;
	
	/**
	 * Entries are matched by comparing getOptionCode() with strikePrice, and the first match is
	 * reused, so a second call for the same strike fills the other side. Any action other than "C"
	 * or "P" still creates the entry but sets nothing on it; callCode is stored for either side.
	 */
	public final void addOption(final String underlyingCode, final String strikePrice, final String action, final String callCode, Identifier identifier) {
		if (optionsByUnderlying == null)
			optionsByUnderlying = new TreeMap<String, List<OptionEntry>>(new UnderlyingComparator(this));
		List<OptionEntry> options = optionsByUnderlying.get(underlyingCode);
		if (options == null) {
			options = new ArrayList<OptionEntry>();
			optionsByUnderlying.put(underlyingCode, options);
		}
		OptionEntry entry = null;
		for (OptionEntry option : options) {
			if (option.getOptionCode().equals(strikePrice)) {
				entry = option;
				break;
			}
		}
		if (entry == null) {
			entry = new OptionEntry("C-行权价-P", strikePrice);
			options.add(entry);
		}
		if ("C".equals(action)) {
			entry.setCallIdentifier(identifier);
			entry.setCallCode(callCode);
		} else if ("P".equals(action)) {
			entry.setPutIdentifier(identifier);
			entry.setPutCode(callCode);
		}
		return;
	}
	
	/**
	 * 期权表中的标的数，标的代码/名称为Key和此标的对应的所有期权列表
	 */
	public final String[] getUnderlyingCodes() {
		// Returns null, not an empty array, before any option was added.
		if (optionsByUnderlying == null) {
			return null;
		}
		
		return optionsByUnderlying.keySet().toArray(new String[0]);
	}

	/**
	 * Must follow at least one addOption, because the map is null before that; an unknown code
	 * returns null.
	 */
	public final List<OptionEntry> getOptionsFor(final String underlyingCode) {
		return optionsByUnderlying.get(underlyingCode);
	}
	
}
