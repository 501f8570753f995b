/*
 * Collects five string inputs into the inherited resultSet: component and stock codes, an account,
 * an amount and exchange_type. It reads two results, end_date and entrust_no, from the same set.
 * The setters may run in any order, and whichever runs first on an empty set adds the row. A null
 * resultSet turns the setters into no-ops and the getters into empty strings.
 */
package com.wellebex.sdk.common.biz.trade.message.repurchase;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class EntrustRequest extends TradeRequest {
	public final void setComponentCode(String componentCode) {
		if (resultSet != null) {
			// setBlank on this key comes before the row check, the same order the other setters
			// use.
			resultSet.setBlank("component_code");
			
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("component_code", componentCode);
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
	
	public final void setStockAccount(String stockAccount) {
		if (resultSet != null) {
			resultSet.setBlank("stock_account");
			
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("stock_account", stockAccount);
		}
	}
	
	public final void setStockCode(String stockCode) {
		if (resultSet != null) {
			resultSet.setBlank("stock_code");
			
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("stock_code", stockCode);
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
	
	public final String getEndDate() {
		if (resultSet != null) {
			return resultSet.getString("end_date");
		}
		return "";
	}
	
	public final String getEntrustNo() {
		if (resultSet != null) {
			return resultSet.getString("entrust_no");
		}
		return "";
	}
		
	public EntrustRequest() {
		super(28517);
	}


	/**
	 * super(data) gets only the bytes, so the value is set again here to match the no-argument
	 * constructor.
	 */
	public EntrustRequest(byte[] data) {
		super(data);
		this.setSeqNo(28517);
	}
}
