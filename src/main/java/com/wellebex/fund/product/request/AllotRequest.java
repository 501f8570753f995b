/*
 * Wraps a TradeRequest that is either built empty with 10313 or built from a byte array and then
 * given sequence number 10313. Four setters fill allot_no, amount, prod_code and prodta_no in the
 * inherited resultSet, and getSerialNo reads serial_no back.
 */
package com.wellebex.fund.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class AllotRequest extends TradeRequest
{
	public AllotRequest(byte abyte0[])
	{
		super(abyte0);
		// Set after super(abyte0) returns, using the same 10313 that the no-argument constructor
		// passes to super.
		setSeqNo(10313);
	}

	public final void setAllotNo(String s)
	{
		if(super.resultSet != null)
		{
			super.resultSet.setBlank("allot_no");
			if(super.resultSet.getRowCount() == 0)
				super.resultSet.addRow();
			super.resultSet.setString("allot_no", s);
		}
	}

	public final void setAmount(String s)
	{
		if(super.resultSet != null)
		{
			super.resultSet.setBlank("amount");
			if(super.resultSet.getRowCount() == 0)
				super.resultSet.addRow();
			super.resultSet.setString("amount", s);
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

	/**
	 * Returns an empty string rather than null when resultSet is null; otherwise whatever
	 * getString yields for serial_no.
	 */
	public final String getSerialNo()
	{
		if(super.resultSet != null)
			return super.resultSet.getString("serial_no");
		else
			return "";
	}

	public AllotRequest()
	{
		super(10313);
	}
}
