package com.wellebex.winner.model;

/**
 * One entry of a list the trade screens pick from: a bank account bound to the fund account (bank
 * no/name, currency, accounts, transfer flags) or a risk type (code and name).
 * <p>
 * passwordRequire is the bank_password_require (or showpassword) text of the bank query: one
 * digit per operation, position 0 bank to securities, 1 securities to bank, 2 bank balance query.
 * Each digit says which passwords the operation needs: 1 the fund password, 2 the bank password,
 * 3 both, 0 or 4 none.
 */
public final class RiskOption {
	private String code;
	private String name;
	private String bankNo;
	private String bankName;
	private String moneyType;
	private String bankAccount;
	private String fundAccount;
	private String transferFlag;
	private String status;
	private String passwordRequire;

	public RiskOption() {
	}

	public RiskOption(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public final String getCode() {
		return code;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	/** The option's name; a bank account (built with its bank name only) is named by its bank. */
	public final String getName() {
		return name != null ? name : bankName;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getBankNo() {
		return bankNo;
	}

	public final void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}

	public final String getBankName() {
		return bankName;
	}

	public final void setBankName(String bankName) {
		this.bankName = bankName;
	}

	public final String getMoneyType() {
		return moneyType;
	}

	public final void setMoneyType(String moneyType) {
		this.moneyType = moneyType;
	}

	public final String getBankAccount() {
		return bankAccount;
	}

	public final void setBankAccount(String bankAccount) {
		this.bankAccount = bankAccount;
	}

	/** The bank account number (the same as getBankAccount). */
	public final String getAccountNo() {
		return bankAccount;
	}

	public final String getFundAccount() {
		return fundAccount;
	}

	public final void setFundAccount(String fundAccount) {
		this.fundAccount = fundAccount;
	}

	/** The securities side of the binding: the fund account. */
	public final String getStockAccountNo() {
		return fundAccount;
	}

	public final String getTransferFlag() {
		return transferFlag;
	}

	public final void setTransferFlag(String transferFlag) {
		this.transferFlag = transferFlag;
	}

	public final String getStatus() {
		return status;
	}

	public final void setStatus(String status) {
		this.status = status;
	}

	public final String getPasswordRequire() {
		return passwordRequire;
	}

	public final void setPasswordRequire(String passwordRequire) {
		this.passwordRequire = passwordRequire;
	}

	public final void setPassword(String passwordRequire) {
		this.passwordRequire = passwordRequire;
	}

	/**
	 * The digit of passwordRequire at the given position, 0 when there is none.
	 */
	private int passwordTypeAt(int position) {
		if (passwordRequire == null) {
			return 0;
		}
		String text = passwordRequire.trim();
		if (text.length() <= position) {
			return 0;
		}
		char c = text.charAt(position);
		return c >= '0' && c <= '9' ? c - '0' : 0;
	}

	/** Passwords needed for a transfer from the bank to securities. */
	public final int getBankPasswordType() {
		return passwordTypeAt(0);
	}

	public final int getBankToStockPwdType() {
		return passwordTypeAt(0);
	}

	/** Passwords needed for a transfer from securities to the bank. */
	public final int getSecuritiesPasswordType() {
		return passwordTypeAt(1);
	}

	public final int getStockToBankPwdType() {
		return passwordTypeAt(1);
	}

	/** Passwords needed to query the bank balance. */
	public final int getPasswordType() {
		return passwordTypeAt(2);
	}

	public final int getAuthType() {
		return passwordTypeAt(2);
	}

	@Override
	public final String toString() {
		return bankName != null ? bankName : name;
	}
}
