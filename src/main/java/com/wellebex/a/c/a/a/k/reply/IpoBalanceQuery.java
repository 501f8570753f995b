/*
 * Sends request 28763 with price, stock account, stock code and exchange type written into the
 * inherited resultSet. It then reads fund account, enable amount, enable balance, IPO balance and
 * self balance back as strings. Setters add a row when the set is empty and skip all work when
 * resultSet is null, and getters return an empty string in that null case.
 */
package com.wellebex.a.c.a.a.k.reply;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 查询新股申购余额
 */
public final class IpoBalanceQuery extends TradeRequest {
	
	public IpoBalanceQuery(byte[] messBuffer) {
		// Both constructors end up with 28763; this one sets it through setSeqNo after super takes
		// the buffer.
		super(messBuffer);
		setSeqNo(28763);
	}
	
	/**
	 * 资金账户
	 */
	@Override
	public final String getFundAccount() {
		if (resultSet != null)
			return resultSet.getString("fund_account");
		return "";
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
	 * 可用数量
	 */
	public final String getEnableAmount() {
		if (resultSet != null)
			return resultSet.getString("enable_amount");
		return "";
	}
	
	/**
	 * 可用金额
	 */
	public final String getEnableBalance() {
		if (resultSet != null)
			return resultSet.getString("enable_balance");
		return "";
	}
	
	/**
	 * 新股申购余额
	 */
	public final String getIpoBalance() {
		// Returns the raw string from the ipo_balance column. Any numeric comparison with
		// enable_balance or self_balance is left to the caller.
		if (resultSet != null)
			return resultSet.getString("ipo_balance");
		return "";
	}
	
	/**
	 * 自有资金余额
	 */
	public final String getSelfBalance() {
		if (resultSet != null)
			return resultSet.getString("self_balance");
		return "";
	}
	
	
	public IpoBalanceQuery() {
		super(28763);
	}
}
