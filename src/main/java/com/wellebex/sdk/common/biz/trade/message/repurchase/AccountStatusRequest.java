/*
 * Builds and reads one message type on top of TradeRequest. Three setters write agreement_type,
 * stock_account and exchange_type into the inherited resultSet, and three getters read
 * fund_account, account_status and reserve_balance back from it. Each accessor does nothing, or
 * returns an empty string, when resultSet is null.
 */
package com.wellebex.sdk.common.biz.trade.message.repurchase;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class AccountStatusRequest extends TradeRequest {
	@Override
	public final String getFundAccount() {
		if (resultSet != null) {
			return resultSet.getString("fund_account");
		}
		return "";
	}
	
	public final void setAgreementType(String agreementType) {
		if (resultSet != null) {
			resultSet.setBlank("agreement_type");
			
			// Makes sure at least one row exists before setString writes the value. The check runs
			// on every call, so a later setter skips addRow once getRowCount is no longer 0.
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("agreement_type", agreementType);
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
	
	public final String getAccountStatus() {
		if (resultSet != null) {
			return resultSet.getString("account_status");
		}
		return "";
	}
	
	public final String getReserveBalance() {
		if (resultSet != null) {
			return resultSet.getString("reserve_balance");
		}
		return "";
	}
		
	public AccountStatusRequest() {
		super(28524);
	}


	public AccountStatusRequest(byte[] data) {
		super(data);
		this.setSeqNo(28524);
	}
}
