/*
 * Request built with 0x2871 (10353) whose only method reads fund_account from resultSet, or an
 * empty string when it is null.
 */
package com.wellebex.fund.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class FundAccountRequest extends TradeRequest
{
	@Override
	public final String getFundAccount()
	{
		if(super.resultSet != null)
			return super.resultSet.getString("fund_account");
		else
			return "";
	}

	public FundAccountRequest()
	{
		super(0x2871);
	}
}
