/*
 * Request for 0x283c (10300), built empty or from a byte array, that takes prod_code through its
 * one setter and reads product fields back by name from the inherited resultSet. Eight getters
 * follow the same pattern, each returning an empty string rather than null while resultSet is
 * null.
 */
package com.wellebex.fund.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class ProdDetailRequest extends TradeRequest
{
	public ProdDetailRequest(byte abyte0[])
	{
		super(abyte0);
		// Matches the 0x283c the no-argument constructor passes to super, so both ways of building
		// the request carry that number.
		setSeqNo(0x283c);
	}

	public final String getProdtaNo()
	{
		if(super.resultSet != null)
			return super.resultSet.getString("prodta_no");
		else
			return "";
	}

	public final void setProdCode(String s)
	{
		if(super.resultSet != null)
		{
			// A null resultSet makes this a no-op; otherwise the field is blanked and a row
			// ensured before the value is stored.
			super.resultSet.setBlank("prod_code");
			if(super.resultSet.getRowCount() == 0)
				super.resultSet.addRow();
			super.resultSet.setString("prod_code", s);
		}
	}

	public final String getEcontractContent()
	{
		if(super.resultSet != null)
			return super.resultSet.getString("econtract_content");
		else
			return "";
	}
	/**
	 * 合同标识
	 */
	public final String getEcontractFlag()
	{
		if(super.resultSet != null)
			return super.resultSet.getString("econtract_flag");
		else
			return "";
	}

	public final String getMinShare2()
	{
		if(super.resultSet != null)
			return super.resultSet.getString("min_share2");
		else
			return "";
	}

	public final String getProdEndDate()
	{
		if(super.resultSet != null)
			return super.resultSet.getString("prod_end_date");
		else
			return "";
	}

	public final String getProdName()
	{
		if(super.resultSet != null)
			return super.resultSet.getString("prod_name");
		else
			return "";
	}

	public final String getProdpreRatio()
	{
		if(super.resultSet != null)
			return super.resultSet.getString("prodpre_ratio");
		else
			return "";
	}

	public final String getProdriskLevel()
	{
		if(super.resultSet != null)
			return super.resultSet.getString("prodrisk_level");
		else
			return "";
	}

	public ProdDetailRequest()
	{
		super(0x283c);
	}
}
