/*
 * Request for 0x2850 (10320), built empty or from a byte array, that writes prodta_no into the
 * inherited resultSet and reads serial_no back, with no-op and empty-string fallbacks while
 * resultSet is null.
 */
package com.wellebex.fund.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class ProdtaSerialRequest extends TradeRequest
{
	public ProdtaSerialRequest(byte abyte0[])
	{
		super(abyte0);
		setSeqNo(0x2850);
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

	public ProdtaSerialRequest()
	{
		super(0x2850);
	}
}
