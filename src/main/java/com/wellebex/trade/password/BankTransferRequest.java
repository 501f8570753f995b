/*
 * Builds the bank transfer request, function 1011, on BaseRequest. Setters write amount, money
 * type, fund account, fund password, bank number, direction and bank password into one row of the
 * inherited resultSet. Two getters read the reply: getErrorNo7 for the error_no code and getName
 * for the error_info text. A null resultSet turns setters into no-ops and getters into empty
 * strings.
 */
package com.wellebex.trade.password;

/**
 * 1011	银证转账
 */
final public class BankTransferRequest extends BaseRequest {

	/**
	 * The key goes up first and 1011 is then set by setSeqNo; the default constructor passes 1011
	 * directly.
	 */
	public BankTransferRequest(byte[] key) {
		super(key);
		setSeqNo(1011);
	}

	public BankTransferRequest() {
		super(1011);
	}

	/**
	 * 错误号
	 */
	final public String getErrorNo7() {
		// Reads error_no as a string, alongside getName, which reads the separate error_info text
		// column.
		return (resultSet != null) ? resultSet.getString("error_no") : "";
	}

	/**
	 * 发生金额
	 */
	final public void setOccurBalance( String occurBalance) {
		// The amount is stored as the caller formats it, without a numeric or sign check.
		if( resultSet != null) {
			resultSet.setBlank("occur_balance");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("occur_balance", occurBalance);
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
	 * 客户资金帐号
	 */
	final public void setFundAccount( String fundAccount) {
		if( resultSet != null) {
			resultSet.setBlank("fund_account");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("fund_account", fundAccount);
		}
	}

	/**
	 * 资金密码
	 */
	final public void setFundPassword( String fundPassword) {
		if( resultSet != null) {
			resultSet.setBlank("fund_password");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("fund_password", fundPassword);
		}
	}

	/**
	 * 错误信息
	 */
	@Override
	final public String getName() {
		return (resultSet != null) ? resultSet.getString("error_info") : "";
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
	 * 转账方向
	 */
	final public void setTransferDirection( String transferDirection) {
		// The direction value is written unchecked; which codes are valid is not enforced here.
		if( resultSet != null) {
			resultSet.setBlank("transfer_direction");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("transfer_direction", transferDirection);
		}
	}

	/**
	 * 银行密码
	 */
	final public void setBankPassword( String bankPassword) {
		if( resultSet != null) {
			resultSet.setBlank("bank_password");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("bank_password", bankPassword);
		}
	}

}
