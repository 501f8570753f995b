/*
 * Fills a bank-securities transfer message. Setters write fund account, direction, amount, money
 * type, passwords and bank details into the inherited resultSet and ignore the call when it is
 * null. Most setters call setText directly, while setTransferType uses the setBlank,
 * add-row-if-empty, setString sequence. The class is marked deprecated, and both constructors use
 * 500.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 银证转账请求
 */
@Deprecated
public final class BankSecuritiesTransferRequest extends TradeRequest {

	public BankSecuritiesTransferRequest() {
		// Passes two values, 103 and 500, to the superclass. 500 is also the number the byte-array
		// constructor sets with setSeqNo.
		super(103, 500);
	}

	public BankSecuritiesTransferRequest(byte[] datasetByte) {

		super(datasetByte);
		this.setSeqNo(500);
	}

	/**
	 * 资金账号
	 */
	@Override
	public final void setFundAccount(String fund_account) {
		if (resultSet != null) {
			// Writes through a single setText call with no row-count check, unlike setTransferType
			// below.
			resultSet.setText("fund_account", fund_account);
		}
	}

	/**
	 * 转账方向
	 */
	public final void setTransferDirection(String transfer_direction) {
		if (resultSet != null) {
			resultSet.setText("transfer_direction", transfer_direction);
		}
	}

	/**
	 * 转账金额
	 */
	public final void setOccurBalance(String occur_balance) {
		if (resultSet != null) {
			resultSet.setText("occur_balance", occur_balance);
		}
	}

	/**
	 * 币种
	 */
	public final void setMoneyType(String money_type) {
		if (resultSet != null) {
			resultSet.setText("money_type", money_type);
		}
	}

	/**
	 * 资金密码
	 */
	public final void setFundPassword(String fund_password) {
		if (resultSet != null) {
			resultSet.setText("fund_password", fund_password);
		}
	}

	/**
	 * 银行密码
	 */
	public final void setBankPassword(String bank_password) {
		if (resultSet != null) {
			resultSet.setText("bank_password", bank_password);
		}
	}

	/**
	 * 银行编号
	 */
	public final void setBankNo(String bank_no) {
		if (resultSet != null) {
			resultSet.setText("bank_no", bank_no);
		}
	}

	/**
	 * 银行账号
	 */
	public final void setBankAccount(String bank_account) {
		if (resultSet != null) {
			resultSet.setText("bank_account", bank_account);
		}
	}

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 转账金额 */
	public final void setEntrustBalance(String value) {
		// Alias whose value goes to the occur_balance column through setOccurBalance.
		setOccurBalance(value);
	}

	/** 转账类别 */
	public final void setTransferType(String value) {
		if (resultSet != null) {
			resultSet.setBlank("transfer_type");
			// Adds a row only if the set has none, so this field shares the first row.
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("transfer_type", value);
		}
	}

	/** 业务系统号 */
	public final void setBusinessType(int type) {
		// Forwards the int to the inherited setSubSystemNo; nothing is written to resultSet here.
		setSubSystemNo(type);
	}
}
