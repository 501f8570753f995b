/*
 * Request for 10312, built empty or from a byte array, whose setters write entrust_balance,
 * prod_code and prodta_no into the inherited resultSet and whose getSerialNo reads serial_no back.
 * Setters do nothing and the getter returns an empty string while resultSet is null.
 */
package com.wellebex.fund.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class EntrustBalanceRequest extends TradeRequest
{
	public EntrustBalanceRequest(byte abyte0[])
	{
		super(abyte0);
		// Runs after super(abyte0) with the same 10312 the no-argument constructor passes to
		// super.
		setSeqNo(10312);
	}

	public final void setEntrustBalance(String s)
	{
		if(super.resultSet != null)
		{
			super.resultSet.setBlank("entrust_balance");
			if(super.resultSet.getRowCount() == 0)
				super.resultSet.addRow();
			super.resultSet.setString("entrust_balance", s);
		}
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

	public final void setProdtaNo(String s)
	{
		if(super.resultSet != null)
		{
			super.resultSet.setBlank("prodta_no");
			if(super.resultSet.getRowCount() == 0)
				super.resultSet.addRow();
			super.resultSet.setString("prodta_no", s);
		}
	}

	public final String getSerialNo()
	{
		if(super.resultSet != null)
			return super.resultSet.getString("serial_no");
		else
			return "";
	}

	public EntrustBalanceRequest()
	{
		super(10312);
	}
}
