/*
 * Request built with 0x2ab2 (10930) that sets begin_date and end_date in the inherited resultSet
 * and overrides getFundAccount and getClientId to read fund_account and client_id from it. While
 * resultSet is null the setters do nothing and the getters return an empty string.
 */
package com.wellebex.fund.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class DateRangeAccountQuery extends TradeRequest
{

	@Override
	public final String getFundAccount()
	{
		if(super.resultSet != null)
			return super.resultSet.getString("fund_account");
		else
			return "";
	}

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
			super.resultSet.setBlank("end_date");
			if(super.resultSet.getRowCount() == 0)
				super.resultSet.addRow();
			super.resultSet.setString("end_date", s);
		}
	}

	@Override
	public final String getClientId()
	{
		if(super.resultSet != null)
			return super.resultSet.getString("client_id");
		else
			return "";
	}

	public DateRangeAccountQuery()
	{
		super(0x2ab2);
	}
}
