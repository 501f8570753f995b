/*
 * Trade request with code 10071. It writes entrust_balance, hope_date, prod_code and prodta_no
 * into the inherited resultSet and reads serial_no back. Each setter calls setBlank on its column
 * first and adds a row only when the set has none, so calling several setters adds no extra rows.
 */
package com.wellebex.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class EntrustBalanceDateRequest extends TradeRequest {

	public EntrustBalanceDateRequest() {
		super(10071);
	}

	public final void setEntrustBalance(String entrust_balance) {
		if (resultSet != null) {
			resultSet.setBlank("entrust_balance");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("entrust_balance", entrust_balance);
		}
	}

	public final void setHopeDate(String hope_date) {
		if (resultSet != null) {
			resultSet.setBlank("hope_date");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("hope_date", hope_date);
		}
	}

	public final void setProdCode(String prod_code) {
		if (resultSet != null) {
			resultSet.setBlank("prod_code");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("prod_code", prod_code);
		}
	}

	public final void setProdtaNo(String prodta_no) {
		if (resultSet != null) {
			resultSet.setBlank("prodta_no");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("prodta_no", prodta_no);
		}
	}


	/**
	 * Returns "" rather than null when resultSet is null, so callers can test for an empty string
	 * alone.
	 */
	public final String getSerialNo() {
		return resultSet != null ? resultSet.getString("serial_no") : "";
	}
	
	public EntrustBalanceDateRequest( byte[] resultBuffer)
	{
		super(resultBuffer);
		// Sets the same 10071 code that the no-argument constructor passes, so the two
		// constructors stay in step.
		setFunctionId(10071);
	}
}
