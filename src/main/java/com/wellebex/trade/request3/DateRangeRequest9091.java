/*
 * Request with the same fields and behaviour as the 9090 date-range request; only the code 9091
 * passed to the base constructor differs.
 */
package com.wellebex.trade.request3;

import com.wellebex.trade.request2.BaseRequest;

public final class DateRangeRequest9091 extends BaseRequest {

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
	 * Blanks begin_date, adds a row only when the set has none, then writes; a null resultSet
	 * leaves nothing changed.
	 */
	public final void setBeginDate(String value) {
		if (resultSet != null) {
			resultSet.setBlank("begin_date");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("begin_date", value);
		}
	}

	public final void setEndDate(String value) {
		if (resultSet != null) {
			resultSet.setBlank("end_date");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("end_date", value);
		}
	}

	/**
	 * 获取客户号
	 * 
	 * @return
	 */
	@Override
	public final String getClientId() {
		// Yields an empty string, not null, when resultSet is absent.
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

	public DateRangeRequest9091() {
		super(9091);
	}


}
