/*
 * Builds the available-funds query, function 1508, on BaseRequest. It sends only a money type. It
 * reads enable_balance and client_risk from the reply, each as an empty string when there is no
 * resultSet.
 */
package com.wellebex.trade.password;

/**
 * 1508	可用资金查询
 */
final public class EnableBalanceRequest extends BaseRequest {

	public EnableBalanceRequest(byte[] key) {
		super(key);
		setSeqNo(1508);
	}

	public EnableBalanceRequest() {
		super(1508);
	}

	/**
	 * 可用资金
	 */
	final public String getEnableBalance() {
		// The balance comes back as a string; any numeric parsing is left to the caller.
		return (resultSet != null) ? resultSet.getString("enable_balance") : "";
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
	 * 客户风险等级
	 */
	final public String getClientRisk() {
		return (resultSet != null) ? resultSet.getString("client_risk") : "";
	}

}
