/*
 * Builds a request with 10314 passed to TradeRequest, whose three setters write allot_no,
 * prod_code and prodta_no into the inherited resultSet and do nothing while it is null.
 */
package com.wellebex.fund.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class AllotProdRequest extends TradeRequest
{
	public final void setAllotNo(String s)
	{
		if(super.resultSet != null)
		{
			super.resultSet.setBlank("allot_no");
			// A row is added only while the count is zero, so repeated setter calls add no further
			// rows once one exists.
			if(super.resultSet.getRowCount() == 0)
				super.resultSet.addRow();
			super.resultSet.setString("allot_no", s);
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

	public AllotProdRequest()
	{
		super(10314);
	}
}
