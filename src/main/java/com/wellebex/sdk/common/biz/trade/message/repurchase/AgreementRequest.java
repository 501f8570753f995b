/*
 * Sets agreement_type and exchange_type, then reads agreement_status and exchange_type from the
 * same inherited resultSet, so getExchangeType reads the key that setExchangeType writes.
 */
package com.wellebex.sdk.common.biz.trade.message.repurchase;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class AgreementRequest extends TradeRequest {
	public final void setAgreementType(String agreementType) {
		if (resultSet != null) {
			// setBlank on the key runs before the row check, so it is called even when the set has
			// no rows yet.
			resultSet.setBlank("agreement_type");
			
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("agreement_type", agreementType);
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
	
	public final String getAgreementStatus() {
		if (resultSet != null) {
			return resultSet.getString("agreement_status");
		}
		return "";
	}
	
	public final String getExchangeType() {
		if (resultSet != null) {
			return resultSet.getString("exchange_type");
		}
		return "";
	}
		
	public AgreementRequest() {
		super(28390);
	}


	public AgreementRequest(byte[] data) {
		super(data);
		this.setSeqNo(28390);
	}
}
