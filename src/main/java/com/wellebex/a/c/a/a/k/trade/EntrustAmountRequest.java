/*
 * Builds a message with function number 7488 that carries entrust_amount, fund_code, fund_company
 * and stock_account as strings in the inherited resultSet. Each setter ignores the call when
 * resultSet is null and adds a row only when the set is empty, so the four setters never create a
 * second row.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class EntrustAmountRequest extends TradeRequest {

	public void setEntrustAmount(String entrustAmount) {
		if (resultSet == null)
			return;
		resultSet.setBlank("entrust_amount");
		if (resultSet.getRowCount() == 0) {
			resultSet.addRow();
		}
		resultSet.setString("entrust_amount", entrustAmount);
	}

	public void setFundCode(String paramString) {
		if (resultSet == null)
			return;
		resultSet.setBlank("fund_code");
		if (resultSet.getRowCount() == 0) {
			resultSet.addRow();
		}
		resultSet.setString("fund_code", paramString);
	}

	public void setFundCompany(String paramString) {
		if (resultSet == null)
			return;
		resultSet.setBlank("fund_company");
		if (resultSet.getRowCount() == 0) {
			resultSet.addRow();
		}
		resultSet.setString("fund_company", paramString);
	}

	public void setStockAccount(String paramString) {
		if (resultSet == null)
			return;
		resultSet.setBlank("stock_account");
		if (resultSet.getRowCount() == 0) {
			resultSet.addRow();
		}
		resultSet.setString("stock_account", paramString);
	}

	/**
	 * 7488 must stay equal to the value the packed-message constructor passes to setSeqNo.
	 */
	public EntrustAmountRequest() {
		super(7488);
	}

	// Rebuilds the request from a packed message and restores its function id
	public EntrustAmountRequest(byte[] packedMessage) {
		super(packedMessage);
		setSeqNo(7488);
	}
	

}
