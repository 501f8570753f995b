/*
 * Trade request with code 10073 that writes entrust_amount, hope_date, prod_code and prodta_no
 * into the inherited resultSet and reads serial_no back. getEntrustNo delegates to getSerialNo, so
 * both give one value. When resultSet is null, setters are silently skipped and getters return "".
 */
package com.wellebex.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class ReserveRedeemRequest extends TradeRequest{

	public ReserveRedeemRequest() {
		super(10073);
	}

	public final void setEntrustAmount(String entrust_amount) {
		if (resultSet != null) {
			resultSet.setBlank("entrust_amount");

			// Adding a row only for an empty set means the four setters can run in any order
			// without creating extra rows.
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("entrust_amount", entrust_amount);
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
	
	public ReserveRedeemRequest( byte[] resultBuffer)
	{
		super(resultBuffer);
		// Sets the same 10073 code that the no-argument constructor passes to the base class.
		setFunctionId(10073);
	}

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 委托编号（流水号） */
	public final String getEntrustNo() {
		return getSerialNo();
	}
}
