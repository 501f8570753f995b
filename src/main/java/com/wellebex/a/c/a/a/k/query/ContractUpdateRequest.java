/*
 * Collects the input fields for one contract-change request under a single function number and
 * offers no reply getters. Each setter takes the same three steps on the inherited resultSet: call
 * setBlank for the column, add a row only if the row count is zero, then store the string under
 * that column. Setters may run in any order, since whichever runs first creates the row and the
 * rest reuse it. When resultSet is null every setter returns without effect.
 */
package com.wellebex.a.c.a.a.k.query;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 合同修改请求
 * 
 * 
 */


public final class ContractUpdateRequest extends TradeRequest {

	/**
	 * 请求初始化
	 */
	public ContractUpdateRequest() {
		super(28538);
	}
	
	/**
	 * 合同合约代码
	 * 
	 * @param contractId 合同合约代码
	 */
	public final void setContractId(String contractId) {
		if(resultSet!=null){
			resultSet.setBlank("contract_id");
			// Adding a row only when the count is zero keeps repeated setter calls from each
			// appending a row of their own.
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("contract_id", contractId);
		}
	}
	
	/**
	 * 委托金额
	 * 
	 * @param entrustBalance 委托金额
	 */
	public final void setEntrustBalance(String entrustBalance) {
		if(resultSet!=null){
			resultSet.setBlank("entrust_balance");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("entrust_balance", entrustBalance);
		}
	}
	
	/**
	 * 备注
	 * 
	 * @param remark 备注
	 */
	public final void setRemark(String remark) {
		if(resultSet!=null){
			resultSet.setBlank("remark");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("remark", remark);
		}
	}
	
	/**
	 * 担保证券类型
	 * 
	 * @param srpApplyType 担保证券类型
	 */
	public final void setSrpApplyType(String srpApplyType) {
		if(resultSet!=null){
			resultSet.setBlank("srp_apply_type");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("srp_apply_type", srpApplyType);
		}
	}
	
	/**
	 * 交易所类别
	 * 
	 * @param exchangeType  交易所类别
	 */
	@Override
	public final void setExchangeType(String exchangeType) {
		// Overrides the parent's exchange-type setter so the value goes through the same blank,
		// add-row and set steps as the other fields of this request.
		if(resultSet!=null){
            resultSet.setBlank("exchange_type");
            if (resultSet.getRowCount() == 0) {
                resultSet.addRow();
            }
            resultSet.setString("exchange_type", exchangeType);
		}
    }
	
	/**
	 * 融资品种
	 * 
	 * @param srpKind 融资品种
	 */
	public final void setSrpKind(String srpKind) {
		if(resultSet!=null){
			resultSet.setBlank("srp_kind");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("srp_kind", srpKind);
		}
	}
	
	/**
	 *证券代码 
	 * 
	 * @param stockCode 证券代码
	 */
	public final void setStockCode(String stockCode) {
		if(resultSet!=null){
			resultSet.setBlank("stock_code");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("stock_code", stockCode);
		}
	}

	/**
	 * 质押数量
	 * 
	 * @param entrustAmount 质押数量
	 */
	public final void setEntrustAmount(String entrustAmount) {
		if(resultSet!=null){
			resultSet.setBlank("entrust_amount");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("entrust_amount", entrustAmount);
		}
	}
}
