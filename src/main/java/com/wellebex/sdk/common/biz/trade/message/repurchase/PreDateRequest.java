/*
 * Builds a request from seven string inputs and reads serial_no back from the same inherited
 * resultSet. The inputs include an entrust date, a pre date, an amount, qrp_pre_type, serial_no,
 * stock_account and exchange_type. Because setSerialNo and getSerialNo share one key, the getter
 * reads the key the setter writes. The setters may run in any order, and each does nothing when
 * resultSet is null.
 */
package com.wellebex.sdk.common.biz.trade.message.repurchase;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class PreDateRequest extends TradeRequest {
	public final void setEntrustBalance(String entrustBalance) {
		if (resultSet != null) {
			resultSet.setBlank("entrust_balance");
			
			// The first setter on an empty set adds the row; each of the seven setters repeats
			// this check.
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
	
	public final void setPreDate(String preDate) {
		if (resultSet != null) {
			resultSet.setBlank("pre_date");
			
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("pre_date", preDate);
		}
	}
	
	public final void setQrpPreType(String qrpPreType) {
		if (resultSet != null) {
			resultSet.setBlank("qrp_pre_type");
			
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("qrp_pre_type", qrpPreType);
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
	
	public final void setSerialNo(String serialNo) {
		if (resultSet != null) {
			resultSet.setBlank("serial_no");
			
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("serial_no", serialNo);
		}
	}
	
	public final void setStockAccount(String stockAccount) {
		if (resultSet != null) {
			resultSet.setBlank("stock_account");
			
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("stock_account", stockAccount);
		}
	}
	
	
	/**
	 * Returns an empty string when there is no resultSet; otherwise it returns the stored
	 * serial_no string.
	 */
	public final String getSerialNo() {
		if (resultSet != null) {
			return resultSet.getString("serial_no");
		}
		return "";
	}
		
	public PreDateRequest() {
		super(28521);
	}


	public PreDateRequest(byte[] data) {
		super(data);
		// Sets the same value that the no-argument constructor passes to super.
		this.setSeqNo(28521);
	}
}
