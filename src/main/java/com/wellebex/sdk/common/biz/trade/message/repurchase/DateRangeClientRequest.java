/*
 * Adds a begin date and an end date to the exchange_type input and reads fund_account and
 * client_id from the inherited resultSet. Each setter writes its key independently, so the dates
 * may be set in any order; the code does not compare them.
 */
package com.wellebex.sdk.common.biz.trade.message.repurchase;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class DateRangeClientRequest extends TradeRequest {
	@Override
	public final String getFundAccount() {
		if (resultSet != null) {
			return resultSet.getString("fund_account");
		}
		return "";
	}
	
	public final void setBeginDate(String beginDate) {
		if (resultSet != null) {
			resultSet.setBlank("begin_date");
			
			// The first setter called on an empty set makes the addRow call; later setters skip it
			// once the count is no longer 0.
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("begin_date", beginDate);
		}
	}
	
	public final void setEndDate(String endDate) {
		if (resultSet != null) {
			resultSet.setBlank("end_date");
			
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("end_date", endDate);
		}
	}
	
	@Override
	public final String getClientId() {
		if (resultSet != null) {
			return resultSet.getString("client_id");
		}
		return "";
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
		
	public DateRangeClientRequest() {
		super(28522);
	}
}
