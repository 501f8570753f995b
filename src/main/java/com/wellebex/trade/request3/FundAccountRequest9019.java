/*
 * Request for code 9019. It reads fund_account and client_id from the inherited resultSet and
 * writes exchange_type into it.
 */
package com.wellebex.trade.request3;

import com.wellebex.trade.request2.BaseRequest;

/**
 * 资金账号和客户信息
 * 
 */
public final class FundAccountRequest9019 extends BaseRequest {

	/**
	 * 获取资金帐号
	 * 
	 * @return
	 */
	@Override
	public final String getFundAccount() {
		if (resultSet != null) {
			return resultSet.getString("fund_account");
		}
		return "";
	}

	/**
	 * 获取客户号
	 * 
	 * @return
	 */
	@Override
	public final String getClientId() {
		if (resultSet != null) {
			return resultSet.getString("client_id");
		}
		return "";
	}

	@Override
	public final void setExchangeType(String value) {
		if (resultSet != null) {
			resultSet.setBlank("exchange_type");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("exchange_type", value);
		}
	}

	public FundAccountRequest9019() {
		super(9019);
	}



}
