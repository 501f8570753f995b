/*
 * Trade request with code 10072 that fills entrust_balance, hope_date, prod_code and prodta_no
 * into the inherited resultSet and reads serial_no back. getEntrustNo simply delegates to
 * getSerialNo, so both getters return the same value. Setters are skipped and getters return ""
 * when resultSet is null.
 */
package com.wellebex.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class EntrustBalanceRequest extends TradeRequest {

	public EntrustBalanceRequest() {
		super(10072);
	}

	public final void setEntrustBalance(String entrust_balance) {
		if (resultSet != null) {
			resultSet.setBlank("entrust_balance");

			// The row is added only when the set is empty, so a second setter call writes into the
			// existing row rather than appending a new one.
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


	public final String getSerialNo() {
		return resultSet != null ? resultSet.getString("serial_no") : "";
	}
	
	public EntrustBalanceRequest( byte[] resultBuffer)
	{
		super(resultBuffer);
		// Sets the same 10072 code that the no-argument constructor passes to the base class.
		setFunctionId(10072);
	}

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 委托编号（流水号） */
	public final String getEntrustNo() {
		return getSerialNo();
	}
}
