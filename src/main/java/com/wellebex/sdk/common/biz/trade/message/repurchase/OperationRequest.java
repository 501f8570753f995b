/*
 * Sets agreement_type, op_type, stock_account and exchange_type on the inherited resultSet and
 * reads nothing back; it can be built empty or from bytes.
 */
package com.wellebex.sdk.common.biz.trade.message.repurchase;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class OperationRequest extends TradeRequest {
	public final void setAgreementType(String agreementType) {
		if (resultSet != null) {
			resultSet.setBlank("agreement_type");
			
			// Triggers addRow only while the row count is 0, no matter how many of the four
			// setters are called.
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("agreement_type", agreementType);
		}
	}
	
	public final void setOpType(String opType) {
		if (resultSet != null) {
			resultSet.setBlank("op_type");
			
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("op_type", opType);
		}
	}
	
	public final void setStockAccount(String stockAccount) {
		if (resultSet != null) {
			resultSet.setBlank("stock_account");
			
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("stock_account", stockAccount);
		}
	}
	
	@Override
	public final void setExchangeType(String exchangeType) {
		if (resultSet != null) {
			resultSet.setBlank("exchange_type");
			
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("exchange_type", exchangeType);
		}
	}
		
	public OperationRequest() {
		super(28391);
	}


	public OperationRequest(byte[] data) {
		super(data);
		// Reapplies the value that the no-argument constructor passes to super, since super(data)
		// takes only the bytes.
		this.setSeqNo(28391);
	}
}
