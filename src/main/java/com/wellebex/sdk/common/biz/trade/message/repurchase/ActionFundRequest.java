/*
 * Sets action_in and exchange_type on the inherited resultSet and reads fund_account from it;
 * unlike several sibling requests it has only the no-argument constructor.
 */
package com.wellebex.sdk.common.biz.trade.message.repurchase;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class ActionFundRequest extends TradeRequest {
	@Override
	public final String getFundAccount() {
		if (resultSet != null) {
			return resultSet.getString("fund_account");
		}
		return "";
	}
	
	public final void setActionIn(String actionIn) {
		if (resultSet != null) {
			resultSet.setBlank("action_in");
			
			// Adds a row only when the set is empty, so repeated setter calls do not keep adding
			// rows.
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("action_in", actionIn);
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
		
	public ActionFundRequest() {
		super(28520);
	}
}
