/*
 * Request for code 9018. It writes action_in and exchange_type into the inherited resultSet and
 * reads fund_account and client_id back from it. With no resultSet, the getters return an empty
 * string and the setters do nothing.
 */
package com.wellebex.trade.request3;

import com.wellebex.trade.request2.BaseRequest;

public final class ActionInRequest9018 extends BaseRequest {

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
	 * Blanks the column, then adds a row only while the set reports zero rows, so at least one row
	 * exists before the value is written.
	 */
	public final void setActionIn(String value) {
		if (resultSet != null) {
			resultSet.setBlank("action_in");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("action_in", value);
		}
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

	public ActionInRequest9018() {
		super(9018);
	}


}
