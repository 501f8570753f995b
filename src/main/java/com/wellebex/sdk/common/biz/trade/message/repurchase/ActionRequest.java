/*
 * Writes action_in and entrust_balance into the inherited resultSet and reads serial_no back. A
 * null resultSet makes the setters no-ops and the getter return an empty string.
 */
package com.wellebex.sdk.common.biz.trade.message.repurchase;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class ActionRequest extends TradeRequest {
	public final void setActionIn(String actionIn) {
		if (resultSet != null) {
			resultSet.setBlank("action_in");
			
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("action_in", actionIn);
		}
	}
	
	public final void setEntrustBalance(String entrustBalance) {
		if (resultSet != null) {
			resultSet.setBlank("entrust_balance");
			
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("entrust_balance", entrustBalance);
		}
	}
	
	public final String getSerialNo() {
		if (resultSet != null) {
			return resultSet.getString("serial_no");
		}
		return "";
	}
		
	public ActionRequest() {
		super(28513);
	}


	public ActionRequest(byte[] data) {
		super(data);
		// The byte-array path passes only the data to the superclass, then sets the same value
		// that the no-argument constructor passes to super.
		this.setSeqNo(28513);
	}
}
