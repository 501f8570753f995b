/*
 * Request 28762 writes stock, exchange, amount, balance, date_back, funder_no and join_contract_id
 * fields into the inherited resultSet. It reads margin ratios, enable amount, entrust balance and
 * date_back back as strings. date_back and entrust_balance each have both a setter and a getter on
 * the same column, so a getter returns whatever the result set holds for that column when it is
 * called. When resultSet is null, setters do nothing and getters return an empty string.
 */
package com.wellebex.a.c.a.a.k.reply;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 查询保证金率
 */
public final class MarginInfoQuery extends TradeRequest {
	
	public MarginInfoQuery(byte[] messBuffer) {
		// This constructor sets 28762 through setSeqNo once super has taken the buffer.
		super(messBuffer);
		setSeqNo(28762);
	}
	
	/**
	 * 平均保证金率
	 */
	public final String getAvMarginRatio() {
		// av_margin_ratio and margin_ratio are separate columns. This one is returned as an
		// unparsed string.
		if (resultSet != null)
			return resultSet.getString("av_margin_ratio");
		return "";
	}
	
	public final String getDateBack() {
		if (resultSet != null)
			return resultSet.getString("date_back");
		return "";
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
	 * 委托金额
	 */
	public final String getEntrustBalance() {
		if (resultSet != null)
			return resultSet.getString("entrust_balance");
		return "";
	}
	
	/**
	 * 保证金率
	 */
	public final String getMarginRatio() {
		if (resultSet != null)
			return resultSet.getString("margin_ratio");
		return "";
	}
	
	public final void setDateBack(String value) {
		if (resultSet != null) {
			resultSet.setBlank("date_back");
			// All setters on this request share this check, so whichever runs first on an empty
			// set adds the row.
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("date_back", value);
		}
	}
	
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
	 * 委托金额
	 */
	public final void setEntrustBalance(String value) {
		if (resultSet != null) {
			resultSet.setBlank("entrust_balance");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("entrust_balance", value);
		}
	}
	
	public final void setFunderNo(String value) {
		if (resultSet != null) {
			resultSet.setBlank("funder_no");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("funder_no", value);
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
	 * 关联合同号
	 */
	public final void setJoinContractId(String value) {
		if (resultSet != null) {
			resultSet.setBlank("join_contract_id");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("join_contract_id", value);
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
	

	public MarginInfoQuery() {
		super(28762);
	}
}
