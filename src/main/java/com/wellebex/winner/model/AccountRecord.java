package com.wellebex.winner.model;

/**
 * A recently used login account as the login screens store it: trade type, account type (login
 * input kind), branch code and account, kept as one text "tradeType:accountType:branch:account"
 * in a comma-separated list.
 */
public final class AccountRecord {
	private final int tradeType;
	private final String accountType;
	private final String branchCode;
	private final String account;

	private AccountRecord(int tradeType, String accountType, String branchCode, String account) {
		this.tradeType = tradeType;
		this.accountType = accountType;
		this.branchCode = branchCode;
		this.account = account;
	}

	/**
	 * The stored text of a record. Null parts are stored as empty.
	 */
	public static String format(int tradeType, String accountType, String branchCode, String account) {
		return tradeType + ":" + nonNull(accountType) + ":" + nonNull(branchCode) + ":" + nonNull(account);
	}

	public static String encode(int tradeType, String accountType, String branchCode, String account) {
		return format(tradeType, accountType, branchCode, account);
	}

	/**
	 * Reads a stored record; null when the text is not one.
	 */
	public static AccountRecord parse(String text) {
		if (text == null) {
			return null;
		}
		String[] parts = text.trim().split(":", -1);
		if (parts.length != 4 || parts[3].length() == 0) {
			return null;
		}
		try {
			return new AccountRecord(Integer.parseInt(parts[0]), parts[1], parts[2], parts[3]);
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static String nonNull(String s) {
		return s == null ? "" : s;
	}

	public final int getTradeType() {
		return tradeType;
	}

	public final int getType() {
		return tradeType;
	}

	public final String getAccountType() {
		return accountType;
	}

	public final String getBranchCode() {
		return branchCode;
	}

	public final String getAccount() {
		return account;
	}

	public final String getAccountId() {
		return account;
	}
}
