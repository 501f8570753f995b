/*
 * Request built with 0x2ab5 (10933) whose setters store begin_date and end_date in the inherited
 * resultSet, skipping it while null.
 */
package com.wellebex.fund.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class DateRangeRequest extends TradeRequest
{

	public final void setBeginDate(String s)
	{
		if(super.resultSet != null)
		{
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
			// Whichever setter runs first adds the row; the later one finds a nonzero count and
			// adds none.
			super.resultSet.setBlank("end_date");
			if(super.resultSet.getRowCount() == 0)
				super.resultSet.addRow();
			super.resultSet.setString("end_date", s);
		}
	}

	public DateRangeRequest()
	{
		super(0x2ab5);
	}
}
