package com.wellebex.winner.application.hsactivity.trade.hugangtong;

/**
 * One entry of the company-action business spinner: its name, declare type ("0" declare, "1"/"3"
 * cancel, "2"/"1" query, depending on the counter) and business code (H63 ... or SGBG ...).
 */
final class DeclarationItem {
	final HKCompanyActionDeclarationActivity activity;
	final String name;
	/** Replaced by the entrust type ("HSB", "HCD", "HCX") once a declaration is confirmed. */
	String type;
	final String code;

	DeclarationItem(HKCompanyActionDeclarationActivity activity, String name, String type, String code) {
		this.activity = activity;
		this.name = name;
		this.type = type;
		this.code = code;
	}
}
