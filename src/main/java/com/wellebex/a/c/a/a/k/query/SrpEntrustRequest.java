/*
 * Carries the fields of a request numbered 7790 in the resultSet inherited from TradeRequest.
 * Setters write entrust, contract, stock and kind fields, and getters read expire_year_rate, fare0
 * and sdcfare back. Each setter calls setBlank on the named column, adds a row if the set has
 * none, then writes the string, and does nothing when resultSet is null. Each getter returns an
 * empty string in that null case. The two constructors supply the number differently: one through
 * super, the other through setSeqNo after passing on a byte buffer.
 */
package com.wellebex.a.c.a.a.k.query;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class SrpEntrustRequest extends TradeRequest {
	
	public SrpEntrustRequest(byte[] messBuffer) {
		// The buffer goes to the superclass first. setSeqNo then sets 7790, the same number the
		// no-argument constructor passes to super.
		super(messBuffer);
		setSeqNo(7790);
	}
	
	public final void setDateBack(String value) {
		if (resultSet != null) {
			resultSet.setBlank("date_back");
			// setBlank on date_back has already run at this point, even when there are zero rows.
			// The row is added only for a zero count.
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
	
	/**
	 * 委托日期
	 */
	public final void setEntrustDate(String value) {
		if (resultSet != null) {
			resultSet.setBlank("entrust_date");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("entrust_date", value);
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
	 * 期限年化利率
	 */
	public final String getExpireYearRate() {
		// Returns the string stored under expire_year_rate, or an empty string if no result set is
		// attached. No parsing is done here, so the caller converts the rate.
		if (resultSet != null)
			return resultSet.getString("expire_year_rate");
		return "";
	}
	
	public final void setSrpKindCode(String value) {
		if (resultSet != null) {
			resultSet.setBlank("srp_kind_code");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("srp_kind_code", value);
		}
	}
	
	/**
	 * 佣金
	 */
	public final String getFare0() {
		if (resultSet != null)
			return resultSet.getString("fare0");
		return "";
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
	
	public final String getSdcfare() {
		if (resultSet != null)
			return resultSet.getString("sdcfare");
		return "";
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
	
	
	public SrpEntrustRequest() {
		super(7790);
	}

	/**
	 * 合同编号
	 * 
	 * @param contractId 合同编号
	 */
	public final void setContractId(String contractId) {
		// Follows the same pattern as the other setters but writes contract_id. A null resultSet
		// makes this call do nothing.
		if(resultSet!=null){
			resultSet.setBlank("contract_id");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("contract_id", contractId);
		}
	}
}
