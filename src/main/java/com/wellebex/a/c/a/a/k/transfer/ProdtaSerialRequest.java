/*
 * Request 8120 writes prodta_no and reads serial_no from the inherited resultSet.
 */
package com.wellebex.a.c.a.a.k.transfer;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class ProdtaSerialRequest extends TradeRequest {
	/**
	 * Sets 8120 after super(data), matching the no-arg constructor.
	 */
	public ProdtaSerialRequest(byte[] data) {
		super(data);
		setSeqNo(8120);
	}

	public ProdtaSerialRequest() {
		super(8120);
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
		// An empty string, not null, comes back when resultSet is null.
		if (resultSet != null) {
			return resultSet.getString("serial_no");
		} else {
			return "";
		}
	}

}
