/*
 * Request built with 0x2ab4 (10932) whose two setters write begin_date and end_date into the
 * inherited resultSet.
 */
package com.wellebex.fund.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class DateRangeQuery extends TradeRequest
{

	public final void setBeginDate(String s)
	{
		if(super.resultSet != null)
		{
			// Blanks the field, then makes sure a row exists before setString; a null resultSet
			// makes the call a no-op.
			super.resultSet.setBlank("begin_date");
			if(super.resultSet.getRowCount() == 0)
				super.resultSet.addRow();
			super.resultSet.setString("begin_date", s);
		}
	}

	public final void setEndDate(String s)
	{
		if(super.resultSet != null)
		{
			super.resultSet.setBlank("end_date");
			if(super.resultSet.getRowCount() == 0)
				super.resultSet.addRow();
			super.resultSet.setString("end_date", s);
		}
	}

	public DateRangeQuery()
	{
		super(0x2ab4);
	}
}
