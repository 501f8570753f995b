/*
 * Wraps a request numbered 28760 and writes entrust_no and exchange_type into the inherited
 * resultSet. It adds a row first when the set is empty and does nothing when resultSet is null.
 */
package com.wellebex.a.c.a.a.k.reply;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class EntrustNoRequest extends TradeRequest {
	
	public EntrustNoRequest(byte[] messBuffer) {
		// setSeqNo runs after super, so a request built from a buffer also carries 28760.
		super(messBuffer);
		setSeqNo(28760);
	}
	
	/**
	 * 委托编号
	 */
	public final void setEntrustNo(String value) {
		if (resultSet != null) {
			resultSet.setBlank("entrust_no");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("entrust_no", value);
		}
	}
	
	/**
	 * 市场
	 */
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
	

	public EntrustNoRequest() {
		super(28760);
	}
}
