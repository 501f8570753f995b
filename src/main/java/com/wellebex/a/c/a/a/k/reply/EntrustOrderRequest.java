/*
 * Builds request 28761 by writing amount, direction, price, stock account, exchange type and stock
 * code as strings into the inherited resultSet. Every setter follows one order: setBlank on the
 * column, then addRow if the set has no rows, then setString. A null resultSet makes each setter
 * do nothing.
 */
package com.wellebex.a.c.a.a.k.reply;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 委托
 */
public final class EntrustOrderRequest extends TradeRequest {
	
	/**
	 * 委托数量
	 */
	public final void setEntrustAmount(String value) {
		if (resultSet != null) {
			resultSet.setBlank("entrust_amount");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("entrust_amount", value);
		}
	}
	
	/**
	 * 操作方向
	 */
	public final void setEntrustBs(String value) {
		if (resultSet != null) {
			// entrust_bs is passed through unchanged as a string, and nothing here limits it to
			// particular direction codes.
			resultSet.setBlank("entrust_bs");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("entrust_bs", value);
		}
	}
	
	/**
	 * 委托价格
	 */
	public final void setEntrustPrice(String value) {
		if (resultSet != null) {
			resultSet.setBlank("entrust_price");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("entrust_price", value);
		}
	}
	
	/**
	 * 股东代码
	 */
	public final void setStockAccount(String value) {
		if (resultSet != null) {
			resultSet.setBlank("stock_account");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("stock_account", value);
		}
	}
	
	/**
	 * 市场代码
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
	
	
	public EntrustOrderRequest() {
		super(28761);
	}
}
