/*
 * Trade request with code 10411. It writes entrust_balance, prod_code, prodta_no and secum_account
 * into the inherited resultSet and reads allot_no and serial_no back from it. Each setter calls
 * setBlank on its column, adds a row only if none exists, then stores the value. Each step is
 * skipped when resultSet is null, and the getters then return "".
 */
package com.wellebex.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class SecumAccountRequest extends TradeRequest {

	public SecumAccountRequest() {
		super(10411);
	}

	public SecumAccountRequest( byte[] resultBuffer)
	{
		super(resultBuffer);
		// Sets the same 10411 code that the no-argument constructor passes to the base class.
		setFunctionId(10411);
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
	 * @param secum_account
	 *                证券账户
	 */
	public final void setSecumAccount(String secum_account) {
		if (resultSet != null) {
			resultSet.setBlank("secum_account");
			// Same order as the other setters: blank the column, ensure one row exists, then
			// write, so extra calls never add rows.
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("secum_account", secum_account);
		}
	}

	public final String getAllotNo() {
		return resultSet != null ? resultSet.getString("allot_no") : "";
	}

	public final String getSerialNo() {
		return resultSet != null ? resultSet.getString("serial_no") : "";
	}
}
