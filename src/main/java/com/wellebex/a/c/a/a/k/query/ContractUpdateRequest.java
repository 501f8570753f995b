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
		// Function number for contract updates; each setter writes one column of a single request
		// row.
		super(28538);
	}
	
	/**
	 * 合同合约代码
	 * 
	 * @param contractId 合同合约代码
	 */
	public final void setContractId(String contractId) {
		// Silently does nothing when there is no dataset.
		if(dataset!=null){
			dataset.setBlank("contract_id");
			// A row is added only if the dataset is empty, so every field ends up in the same
			// first row.
			if (dataset.getRowCount() == 0) {
				dataset.addRow();
			}
			dataset.setString("contract_id", contractId);
		}
	}
	
	/**
	 * 委托金额
	 * 
	 * @param entrustBalance 委托金额
	 */
	public final void setEntrustBalance(String entrustBalance) {
		if(dataset!=null){
			// The amount is sent as a string with no numeric check.
			dataset.setBlank("entrust_balance");
			if (dataset.getRowCount() == 0) {
				dataset.addRow();
			}
			dataset.setString("entrust_balance", entrustBalance);
		}
	}
	
	/**
	 * 备注
	 * 
	 * @param remark 备注
	 */
	public final void setRemark(String remark) {
		if(dataset!=null){
			// remark is passed through unchanged; length or content is not checked here.
			dataset.setBlank("remark");
			if (dataset.getRowCount() == 0) {
				dataset.addRow();
			}
			dataset.setString("remark", remark);
		}
	}
	
	/**
	 * 担保证券类型
	 * 
	 * @param srpApplyType 担保证券类型
	 */
	public final void setSrpApplyType(String srpApplyType) {
		if(dataset!=null){
			dataset.setBlank("srp_apply_type");
			if (dataset.getRowCount() == 0) {
				dataset.addRow();
			}
			dataset.setString("srp_apply_type", srpApplyType);
		}
	}
	
	/**
	 * 交易所类别
	 * 
	 * @param exchangeType  交易所类别
	 */
	@Override
	public final void setExchangeType(String exchangeType) {
		if(dataset!=null){
            dataset.setBlank("exchange_type");
            if (dataset.getRowCount() == 0) {
                dataset.addRow();
            }
            dataset.setString("exchange_type", exchangeType);
		}
    }
	
	/**
	 * 融资品种
	 * 
	 * @param srpKind 融资品种
	 */
	public final void setSrpKind(String srpKind) {
		if(dataset!=null){
			dataset.setBlank("srp_kind");
			if (dataset.getRowCount() == 0) {
				dataset.addRow();
			}
			dataset.setString("srp_kind", srpKind);
		}
	}
	
	/**
	 *证券代码 
	 * 
	 * @param stockCode 证券代码
	 */
	public final void setStockCode(String stockCode) {
		if(dataset!=null){
			dataset.setBlank("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.addRow();
			}
			dataset.setString("stock_code", stockCode);
		}
	}
	
	

}
