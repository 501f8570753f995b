/*
 * Request for 0x2847 (10311), built empty or from a byte array, whose setters write
 * entrust_balance, prod_code and prodta_no into the inherited resultSet and whose getSerialNo
 * reads serial_no back. Setters are no-ops and the getter returns an empty string while resultSet
 * is null.
 */
package com.wellebex.fund.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class EntrustBalanceQuery extends TradeRequest
{
	public EntrustBalanceQuery(byte abyte0[])
	{
		super(abyte0);
		setSeqNo(0x2847);
	}

	public final void setEntrustBalance(String s)
	{
		if(super.resultSet != null)
		{
			// Blanking first, then adding a row only when the set is empty, gives setString a row
			// to write into.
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

	public EntrustBalanceQuery()
	{
		super(0x2847);
	}
}
