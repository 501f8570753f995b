/*
 * Builds request 7797 by writing date_back, entrust amount and balance, funder_no, exchange_type,
 * join_contract_id, srp_kind and stock_code into the inherited resultSet, and reads error_info
 * back through getName. Every setter calls setBlank on its column, adds a row when the set has
 * none, then writes the string. With a null resultSet, setters do nothing and getName returns an
 * empty string.
 */
package com.wellebex.a.c.a.a.k.reply;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class StockSrpReply extends TradeRequest {
	/**
	 * 提示信息
	 */
	@Override
	public final String getName() {
		// getName is overridden to return the error_info column, so callers asking this reply for
		// its name get the error_info value.
		if (resultSet != null)
			return resultSet.getString("error_info");
		return "";
	}
	
	public final void setDateBack(String value) {
		if (resultSet != null) {
			resultSet.setBlank("date_back");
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
	
	public final void setSrpKind(String value) {
		if (resultSet != null) {
			resultSet.setBlank("srp_kind");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("srp_kind", value);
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
	
	
	public StockSrpReply() {
		// This no-argument constructor is the only one and passes 7797 to super, so this reply
		// cannot be built from a byte buffer.
		super(7797);
	}
}
