/*
 * Writes entrust fields (fund and stock accounts, stock code, exchange type, entrust property and
 * side) as text columns through setText, and reads enable_amount back; every setter skips the
 * write when resultSet is null.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

@Deprecated
public final class StockEntrustRequest2 extends TradeRequest{

	public StockEntrustRequest2() {
		super(103, 300);
	}

	@Override
	public final void setFundAccount(String fundAccount) {
		if (resultSet != null) {
			resultSet.setText("fund_account", fundAccount);
		}
	}
	

	public final void setStockCode(String value) {
		if (resultSet != null) {
			resultSet.setText("stock_code", value);
		}
	}

	public final void setStockAccount(String value) {
		if (resultSet != null) {
			resultSet.setText("stock_account", value);
		}
	}

	/**
	 * Named setExchangeType2, so it is not an override, yet it writes the exchange_type column.
	 */
	public final void setExchangeType2(String value) {
		if (resultSet != null) {
			resultSet.setText("exchange_type", value);
		}
	}

	public final void setEntrustProp(String value) {
		if (resultSet != null) {
			resultSet.setText("entrust_prop", value);
		}
	}

	public final void setEntrustBs(String value) {
		if (resultSet != null) {
			resultSet.setText("entrust_bs", value);
		}
	}
	
	public final String getEnableAmount(){
		if(resultSet!=null){
			return resultSet.getString("enable_amount");
		}
		// Unlike the other request classes here, a missing result set yields null, not an empty
		// string.
		return null;
	}

	public StockEntrustRequest2(byte[] data) {
		super(data);
		setSeqNo(300);
	}

}
