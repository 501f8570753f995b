/*
 * Holds one login's identity fields: account, branch, client and fund account ids, trading
 * password, session number and operator code. Each field starts null and is only read or replaced
 * through its own getter and setter, with no checks or links between them. The password is kept as
 * a plain String.
 */
package com.wellebex.winner.model;

public final class AccountFields {
	/** 账号 */
	private String accountId;
	/** 营业部号 */
	private String branchNo;
	private String clientId;
	/** 交易密码 */
	private String password;
	private String fundAccount;
	private String sessionNo;
	/** 操作人员 */
	private String userCode;

	public final String getAccountId() {
		return accountId;
	}

	public final void setAccountId(String s) {
		accountId = s;
	}

	public final String getBranchNo() {
		return branchNo;
	}

	public final void setBranchNo(String s) {
		branchNo = s;
	}

	public final String getClientId() {
		return clientId;
	}

	public final void setClientId(String s) {
		clientId = s;
	}

	public final String getPassword() {
		return password;
	}

	public final void setPassword(String s) {
		password = s;
	}

	public final String getFundAccount() {
		return fundAccount;
	}

	public final void setFundAccount(String s) {
		fundAccount = s;
	}

	public final String getSessionNo() {
		return sessionNo;
	}

	public final void setSessionNo(String s) {
		sessionNo = s;
	}

	public final String getUserCode() {
		return userCode;
	}

	public final void setUserCode(String s) {
		userCode = s;
	}
}
