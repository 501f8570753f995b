/*
 * Request for sequence number 0x286f (10351), built empty or from a byte array, that takes
 * prod_code through a setter and reads fund_account, client_id and enable_amount back from the
 * inherited resultSet. Each getter returns an empty string when resultSet is null.
 */
package com.wellebex.fund.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class EnableAmountRequest extends TradeRequest
{
	public EnableAmountRequest(byte abyte0[])
	{
		super(abyte0);
		// Same value the no-argument constructor passes to super.
		setSeqNo(0x286f);
	}

	@Override
	public final String getFundAccount()
	{
		if(super.resultSet != null)
			return super.resultSet.getString("fund_account");
		else
			return "";
	}

	public final void setProdCode(String s)
	{
		if(super.resultSet != null)
		{
			super.resultSet.setBlank("prod_code");
			if(super.resultSet.getRowCount() == 0)
				super.resultSet.addRow();
			super.resultSet.setString("prod_code", s);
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

	public final String getEnableAmount()
	{
		if(super.resultSet != null)
			return super.resultSet.getString("enable_amount");
		else
			return "";
	}

	public EnableAmountRequest()
	{
		super(0x286f);
	}
}
