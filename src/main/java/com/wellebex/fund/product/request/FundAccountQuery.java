/*
 * Request built with 0x2870 (10352) that sets query_mode in the inherited resultSet and overrides
 * getFundAccount and getClientId to read fund_account and client_id from it, returning an empty
 * string when resultSet is null.
 */
package com.wellebex.fund.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class FundAccountQuery extends TradeRequest
{

	@Override
	public final String getFundAccount()
	{
		if(super.resultSet != null)
			return super.resultSet.getString("fund_account");
		else
			return "";
	}

	public final void setQueryMode(String s)
	{
		if(super.resultSet != null)
		{
			super.resultSet.setBlank("query_mode");
			if(super.resultSet.getRowCount() == 0)
				super.resultSet.addRow();
			super.resultSet.setString("query_mode", s);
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

	public FundAccountQuery()
	{
		super(0x2870);
	}
}
