/*
 * Builds request 8111, which writes entrust_balance, prod_code and prodta_no into the inherited
 * resultSet and reads serial_no back.
 */
package com.wellebex.a.c.a.a.k.transfer;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class EntrustBalanceRequest extends TradeRequest {
	/**
	 * Sets 8111 after super(data), matching the no-arg constructor.
	 */
	public EntrustBalanceRequest(byte[] data) {
		super(data);
		setSeqNo(8111);
	}

	public EntrustBalanceRequest() {
		super(8111);
	}

	public final void setEntrustBalance(String entrustBalance) {
		// The balance is stored as a string without numeric checks; the call is skipped while
		// resultSet is null.
		if (resultSet != null) {
			resultSet.setBlank("entrust_balance");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("entrust_balance", entrustBalance);
		}
	}

	public final void setProdCode(String prodCode) {
		if (resultSet != null) {
			resultSet.setBlank("prod_code");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("prod_code", prodCode);
		}
	}

	public final void setProdtaNo(String prodtaNo) {
		if (resultSet != null) {
			resultSet.setBlank("prodta_no");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("prodta_no", prodtaNo);
		}
	}

	/** 流水号 **/
	public final String getSerialNo() {
		// Returns an empty string instead of null when resultSet is null.
		if (resultSet != null) {
			return resultSet.getString("serial_no");
		} else {
			return "";
		}
	}

}
