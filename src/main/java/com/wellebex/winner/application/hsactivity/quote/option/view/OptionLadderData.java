package com.wellebex.winner.application.hsactivity.quote.option.view;

import com.wellebex.protocol.Identifier;
import com.wellebex.winner.application.hsactivity.trade.base.support.OptionEntry;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the option T-quote: one OptionEntry per strike price, with the call (认购) contract
 * on one side and the put (认沽) contract on the other. The 5016 reply has one record per
 * contract; addItem files each record under its strike.
 */
public final class OptionLadderData {

	/**
	 * Shown in the name cells of both sides, as OptionBook names its entries.
	 */
	private static final String ROW_NAME = "C-行权价-P";

	private final List<OptionEntry> items = new ArrayList<OptionEntry>();

	/**
	 * The list itself, not a copy: handlers clear and sort it in place.
	 */
	public final List<OptionEntry> getItems() {
		return items;
	}

	/**
	 * Adds one contract record. The record goes to the row whose strike text equals strikePrice,
	 * and a row is created when there is none yet. The group says which side the contract is on:
	 * 'C' (67) or 0 is the call side, 'P' (80) or 1 the put side; any other group leaves the row
	 * without this contract. Only the strike, the identifier and the latest price (field 2) are
	 * kept: the other fields are carried by the request but not shown in the T-quote.
	 *
	 * @param strikePrice 行权价 (formatted)
	 * @param group 分组 of the contract, as decimal text
	 * @param bidPrice field 52
	 * @param bidVolume field 53
	 * @param askPrice field 62
	 * @param askVolume field 63
	 * @param identifier the contract
	 * @param name field 1
	 * @param newPrice field 2 (formatted)
	 * @param preClose field 77 (formatted)
	 */
	public final void addItem(String strikePrice, String group, String bidPrice, String bidVolume,
			String askPrice, String askVolume, Identifier identifier, String name, String newPrice,
			String preClose) {
		OptionEntry entry = null;
		for (OptionEntry item : items) {
			if (item.getOptionCode().equals(strikePrice)) {
				entry = item;
				break;
			}
		}
		if (entry == null) {
			entry = new OptionEntry(ROW_NAME, strikePrice);
			items.add(entry);
		}
		if ("67".equals(group) || "0".equals(group)) {
			entry.setCallIdentifier(identifier);
			entry.setCallCode(identifier.getCode());
			entry.setCallPrice(newPrice);
		} else if ("80".equals(group) || "1".equals(group)) {
			entry.setPutIdentifier(identifier);
			entry.setPutCode(identifier.getCode());
			entry.setPutPrice(newPrice);
		}
	}

	/**
	 * Every contract of the rows, calls and puts, for the push subscription.
	 */
	public final List<Identifier> getCodes() {
		List<Identifier> codes = new ArrayList<Identifier>();
		for (OptionEntry item : items) {
			if (item.getCallIdentifier() != null) {
				codes.add(item.getCallIdentifier());
			}
			if (item.getPutIdentifier() != null) {
				codes.add(item.getPutIdentifier());
			}
		}
		return codes;
	}
}
