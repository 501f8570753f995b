/*
 * Sets the money type, fund and bank passwords, bank number and bank account as text columns
 * through setText on the inherited resultSet; its only constructor passes 103 and 502 to
 * TradeRequest.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

@Deprecated
public final class BankTransferRequest2 extends TradeRequest{

	public BankTransferRequest2() {
		super(103, 502);
	}
	/**
	 * Does nothing when resultSet is null.
	 */
	public final void setMoneyType(String value) {
		if (resultSet != null) {
			resultSet.setText("money_type", value);
		}
	}
	public final void setFundPassword(String value) {
		resultSet.setText("fund_password", value);
	}	
	public final void setBankPassword(String value) {
		resultSet.setText("bank_password", value);
	}
	
	public final void setBankNo(String value) {
		resultSet.setText("bank_no", value);
	}
	
	public final void setBankAccount(String value) {
		resultSet.setText("bank_account", value);
	}
}
