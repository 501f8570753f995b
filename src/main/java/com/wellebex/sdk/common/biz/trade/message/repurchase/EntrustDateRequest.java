/*
 * Fills entrust_balance, entrust_date, serial_no and exchange_type on the inherited resultSet and
 * reads entrust_no back from it. The setters take plain strings and do no parsing or formatting of
 * amounts or dates themselves.
 */
package com.wellebex.sdk.common.biz.trade.message.repurchase;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class EntrustDateRequest extends TradeRequest {
	public final void setEntrustBalance(String entrustBalance) {
		if (resultSet != null) {
			resultSet.setBlank("entrust_balance");
			
			// If setEntrustBalance runs first on an empty set, it is the one that calls addRow.
			// Setters that run afterwards skip that call once getRowCount is no longer 0.
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("entrust_balance", entrustBalance);
		}
	}
	
	public final void setEntrustDate(String entrustDate) {
		if (resultSet != null) {
			resultSet.setBlank("entrust_date");
			
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("entrust_date", entrustDate);
		}
	}
	
	public final void setSerialNo(String serialNo) {
		if (resultSet != null) {
			resultSet.setBlank("serial_no");
			
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("serial_no", serialNo);
		}
	}
	
	@Override
	public final void setExchangeType(String exchangeType) {
		if (resultSet != null) {
			resultSet.setBlank("exchange_type");
			
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("exchange_type", exchangeType);
		}
	}
	
	public final String getEntrustNo() {
		if (resultSet != null) {
			return resultSet.getString("entrust_no");
		}
		return "";
	}
		
	public EntrustDateRequest() {
		super(28518);
	}


	public EntrustDateRequest(byte[] data) {
		super(data);
		this.setSeqNo(28518);
	}
}
