package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

/**
 * One safety (second password) type offered by the collateral-transfer login: its code as the
 * counter knows it ("2" communication password, "3" dynamic token, "1" verification code) and the
 * label shown for it. The spinner lists these by toString, so the label is what the user sees.
 */
final class SafetyType {
	final DBWLoginActivity activity;
	private final String label;
	private final String code;

	SafetyType(DBWLoginActivity activity, String label, String code) {
		super();
		this.activity = activity;
		this.label = label;
		this.code = code;
	}

	/**
	 * The code sent as entrust_safety.
	 */
	final String getCode() {
		return code;
	}

	/**
	 * The label shown beside the password field.
	 */
	final String getLabel() {
		return label;
	}

	@Override
	public final String toString() {
		return label;
	}
}
