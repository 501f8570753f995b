/*
 * Writes begin_date, end_date and exchange_type into the inherited resultSet and reads nothing
 * back; it has only the no-argument constructor.
 */
package com.wellebex.sdk.common.biz.trade.message.repurchase;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class DateRangeRequest extends TradeRequest {
	public final void setBeginDate(String beginDate) {
		// A null resultSet makes this setter return without effect, so the date is dropped without
		// any error.
		if (resultSet != null) {
			resultSet.setBlank("begin_date");
			
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("begin_date", beginDate);
		}
	}
	
	public final void setEndDate(String endDate) {
		if (resultSet != null) {
			resultSet.setBlank("end_date");
			
			// Checks for zero rows before the write, as each setter in this class does.
			if (this.resultSet.getRowCount() == 0) {
				this.resultSet.addRow();
			}
			
			resultSet.setString("end_date", endDate);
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
		
	public DateRangeRequest() {
		super(28515);
	}
}
