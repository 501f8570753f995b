/*
 * Request 107 writes stock_code into the inherited resultSet, adding a row if the set is empty,
 * and reads last_price back. It returns an empty string when resultSet is null.
 */
package com.wellebex.a.c.a.a.k.reply;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 查询证券最新价
 */
public final class LastPriceQuery extends TradeRequest {
	
	public LastPriceQuery(byte[] messBuffer) {
		// setSeqNo gives a request built from a buffer the same number, 107.
		super(messBuffer);
		setSeqNo(107);
	}
	
	/**
	 * 证券代码
	 */
	public final void setStockCode(String value) {
		if (resultSet != null) {
			resultSet.setBlank("stock_code");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("stock_code", value);
		}
	}
	
	/**
	 * 最新价
	 */
	public final String getLastPrice() {
		if (resultSet != null)
			return resultSet.getString("last_price");
		return "";
	}
	
	
	public LastPriceQuery() {
		super(107);
	}
}
