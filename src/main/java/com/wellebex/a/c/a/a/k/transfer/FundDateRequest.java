/*
 * Request 8900 writes a start and end date into the inherited resultSet and reads fund_account and
 * client_id back.
 */
package com.wellebex.a.c.a.a.k.transfer;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class FundDateRequest extends TradeRequest {

	public FundDateRequest() {
		super(8900);
	}

	/** 基金账号 **/
	@Override
	public final String getFundAccount() {
		if (resultSet != null) {
			return resultSet.getString("fund_account");
		} else {
			return "";
		}

	}

	/** 结束日期 **/
	public final void setEndDate(String endDate) {
		// Dates are stored as the given strings; no check of format, or of order between start and
		// end, happens here.
		if (resultSet != null) {
			resultSet.setBlank("end_date");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("end_date", endDate);
		}

	}

	/** 开始日期 **/
	public final void setStartDate(String startDate) {
		// Adds a row only on an empty set, so both dates share one row.
		if (resultSet != null) {
			resultSet.setBlank("start_date");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("start_date", startDate);
		}

	}

	/** 客户编号 **/
	@Override
	public final String getClientId() {
		if (resultSet != null) {
			return resultSet.getString("client_id");
		} else {
			return "";
		}
	}

}
