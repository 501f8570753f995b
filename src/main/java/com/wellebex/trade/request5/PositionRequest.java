/*
 * Fills the query columns under sequence number 403, such as accounts, stock code, exchange type
 * and position_str. It reads stock_code, enable_amount and seat back from the same inherited
 * resultSet. Every setter calls setBlank on its column, adds a row only when getRowCount is 0,
 * then writes the string, so no separate row set-up call is needed first. With a null resultSet,
 * setters do nothing and getters return an empty string.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 
 * 持仓查询 Request.
 */
public final class PositionRequest extends TradeRequest {

	public PositionRequest(byte[] data) {
		super(data);
		// Set after super(data) so a parsed message carries the same 403 that the no-arg
		// constructor passes to super.
		setSeqNo(403);
	}

	@Override
	public final void setClientId(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("client_id");
			// On an empty set the first setter adds the row; when any rows are present, no row is
			// added.
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("client_id", paramString);
		}
	}

	@Override
	public final void setFundAccount(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("fund_account");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("fund_account", paramString);
		}
	}

	@Override
	public final void setOpEntrustWay(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("op_entrust_way");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("op_entrust_way", paramString);
		}
	}

	@Override
	public final void setSessionNo(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("SessionNo");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("SessionNo", paramString);
		}
	}

	/**
	 * Writes position_str as given; an empty or null value is passed straight to setString.
	 */
	public final void setPositionStr(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("position_str");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("position_str", paramString);
		}
	}

	@Override
	public final void setOpStation(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("op_station");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("op_station", paramString);
		}
	}

	@Override
	public final void setPassword(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("password");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("password", paramString);
		}
	}

	public final void setStockAccount(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("stock_account");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("stock_account", paramString);
		}
	}

	@Override
	public final void setBranchNo(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("branch_no");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("branch_no", paramString);
		}
	}

	@Override
	public final void setEntrustSafety(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("entrust_safety");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("entrust_safety", paramString);
		}
	}
	/**
	 * 
	 * 设置股票代码
	 */
	public final void setStockCode(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("stock_code");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			// Writes stock_code, the column that getStockCode reads.
			resultSet.setString("stock_code", paramString);
		}
	}

	/**
	 * Overrides the inherited exchange-type setter to use the same blank, add-row and write
	 * sequence on exchange_type.
	 */
	@Override
	public final void setExchangeType(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("exchange_type");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("exchange_type", paramString);
		}
	}
	/**
	 * 获取股票代码
	 */
	public final String getStockCode() {
		// Returns "" rather than null when no result set exists, so callers can compare the result
		// without a null check.
		if (resultSet != null)
			return resultSet.getString("stock_code");
		return "";
	}
	
	/**
	 * 获取可用数量
	 */
	public final String getEnableAmount() {
		if (resultSet != null)
			return resultSet.getString("enable_amount");
		return "";
	}
	/**
	 * 获取席位
	 */
	public final String getSeat(){
		if (resultSet != null)
			return resultSet.getString("seat");
		return "";
	}

	/**
	 * No-arg form for a new query; it passes 403 to TradeRequest.
	 */
	public PositionRequest() {
		super(403);
	}

}
