/*
 * Builds the request for function 1013 on BaseRequest, not on the TradeRequest used in the trade
 * package. Setters write bank password, money type, bank account, bank number and fund account
 * into one row of the inherited resultSet. The getters return the reply's serial_no and
 * error_info. With a null resultSet, setters are no-ops and getters give an empty string.
 */
package com.wellebex.trade.password;

/**
 * 功能号 1013
 */
final public class BankAccountRequest extends BaseRequest {

	/**
	 * The key goes to BaseRequest and 1013 is set afterwards with setSeqNo; the default
	 * constructor passes 1013 up instead.
	 */
	public BankAccountRequest(byte[] key) {
		super(key);
		setSeqNo(1013);
	}

	public BankAccountRequest() {
		super(1013);
	}

	/**
	 * 流水号
	 */
	final public String getSerialNo() {
		return (resultSet != null) ? resultSet.getString("serial_no") : "";
	}

	/**
	 * 银行密码
	 */
	final public void setBankPassword( String bankPassword) {
		if( resultSet != null) {
			// The bank password is written as a plain string column, following the same setBlank,
			// addRow-if-empty, setString sequence as every other setter.
			resultSet.setBlank("bank_password");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("bank_password", bankPassword);
		}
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
	 * 银行账号
	 */
	final public void setBankAccount( String bankAccount) {
		if( resultSet != null) {
			resultSet.setBlank("bank_account");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("bank_account", bankAccount);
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
	 * 错误信息
	 */
	@Override
	final public String getName() {
		// getName returns the error_info column, giving the reply's error text.
		return (resultSet != null) ? resultSet.getString("error_info") : "";
	}

	/**
	 * 资金帐号
	 */
	final public void setFundAccount( String fundAccount) {
		if( resultSet != null) {
			resultSet.setBlank("fund_account");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("fund_account", fundAccount);
		}
	}

}
