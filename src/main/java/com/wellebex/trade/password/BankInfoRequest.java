/*
 * Builds the bank information query, function 452, on BaseRequest. It sends a money type and bank
 * number. It reads back money type, bank number, bank account, password requirement and bank name.
 * Money type and bank number each use one column for both writing and reading.
 */
package com.wellebex.trade.password;

/**
 * 452	银行信息查询
 */
final public class BankInfoRequest extends BaseRequest {

	/**
	 * The key is passed up and 452 is applied with setSeqNo; the no-argument form gives 452 to the
	 * superclass.
	 */
	public BankInfoRequest(byte[] key) {
		super(key);
		setSeqNo(452);
	}

	public BankInfoRequest() {
		super(452);
	}

	/**
	 * 货币代码
	 */
	final public String getMoneyType() {
		// Reads the same money_type column that setMoneyType writes.
		return (resultSet != null) ? resultSet.getString("money_type") : "";
	}

	/**
	 * 货币代码
	 */
	final public void setMoneyType( String moneyType) {
		if( resultSet != null) {
			resultSet.setBlank("money_type");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("money_type", moneyType);
		}
	}

	/**
	 * 银行代码
	 */
	final public void setBankNo( String bankNo) {
		if( resultSet != null) {
			resultSet.setBlank("bank_no");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("bank_no", bankNo);
		}
	}

	/**
	 * 银行代码
	 */
	final public String getBankNo() {
		return (resultSet != null) ? resultSet.getString("bank_no") : "";
	}

	/**
	 * 银行账号
	 */
	final public String getBankAccount() {
		return (resultSet != null) ? resultSet.getString("bank_account") : "";
	}

	/**
	 * bank_password_require is returned raw; its flag values are not interpreted here.
	 */
	final public String getBankPasswordRequire() {
		return (resultSet != null) ? resultSet.getString("bank_password_require") : "";
	}

	final public String getBankName() {
		return (resultSet != null) ? resultSet.getString("bank_name") : "";
	}

}
