/*
 * Builds an order-entry request with 302, or from a byte buffer whose sequence number is then set
 * to 302. Its setters fill the whole order into one resultSet row: account and session data, stock
 * account, exchange type, stock code, seat, amount, price, direction, property, type, confirm flag
 * and risk-match flag. Every setter does nothing when resultSet is null. Otherwise it calls
 * setBlank on the column, adds the row only when the count is zero, and stores the string.
 * getEntrustNo and getName read entrust_no and error_info from the same resultSet, and each
 * returns an empty string when it is null.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class EntrustOrderRequest extends TradeRequest
{
	public EntrustOrderRequest()
	{
		super( 302 );
	}

	public EntrustOrderRequest(byte[] buff )
	{
		super( buff );
		// A buffer-built instance is given 302, the same number the no-argument constructor
		// passes, whatever the buffer held.
		setSeqNo( 302 );
	}
	
	@Override
	public final void setClientId(java.lang.String clientId )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "client_id");
			// Row creation is lazy and shared: whichever setter runs first adds the row, and the
			// others write into it, so no call order is required.
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			resultSet.setString( "client_id" , clientId );
		}
		return;
	}

	@Override
	public final void setFundAccount(java.lang.String fundAccount )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "fund_account");
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			resultSet.setString( "fund_account" , fundAccount );
		}
		return;
	}

	@Override
	public final void setOpEntrustWay(java.lang.String opEntrustWay )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "op_entrust_way");
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			resultSet.setString( "op_entrust_way" , opEntrustWay );
		}
		return;
	}

	@Override
	public final void setSessionNo(java.lang.String sessionNo )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "SessionNo");
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			resultSet.setString( "SessionNo" , sessionNo );
		}
		return;
	}

	@Override
	public final java.lang.String getName()
	{
		if( resultSet != null )
			return resultSet.getString("error_info");
		return "";
	}

	public final void setConfirmFlag(java.lang.String confirmFlag )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "confirm_flag");
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			resultSet.setString( "confirm_flag" , confirmFlag );
		}
		return;
	}

	@Override
	public final void setOpStation(java.lang.String opStation )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "op_station");
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			resultSet.setString( "op_station" , opStation );
		}
		return;
	}

	@Override
	public final void setPassword(java.lang.String password )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "password");
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			resultSet.setString( "password" , password );
		}
		return;
	}

	public final void setEligRiskmatchFlag(java.lang.String eligRiskmatchFlag )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "elig_riskmatch_flag");
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			// The value is stored as plain text in elig_riskmatch_flag.
			// EligibilityQueryRequest.getEligRiskmatchFlag reads the column of the same name, so a
			// caller can pass that value straight through.
			resultSet.setString( "elig_riskmatch_flag" , eligRiskmatchFlag );
		}
		return;
	}

	@Override
	public final void setBranchNo(java.lang.String branchNo )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "branch_no");
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			resultSet.setString( "branch_no" , branchNo );
		}
		return;
	}

	@Override
	public final void setEntrustSafety(java.lang.String entrustSafety )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "entrust_safety");
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			resultSet.setString( "entrust_safety" , entrustSafety );
		}
		return;
	}

	public final void setEntrustAmount(java.lang.String entrustAmount )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "entrust_amount");
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			// Amount and price are strings, so the caller decides formatting such as decimal
			// places. No parsing or range check happens here.
			resultSet.setString( "entrust_amount" , entrustAmount );
		}
		return;
	}

	public final void setEntrustBs(java.lang.String entrustBs )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "entrust_bs");
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			resultSet.setString( "entrust_bs" , entrustBs );
		}
		return;
	}

	@Override
	public final void setExchangeType(java.lang.String exchangeType )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "exchange_type");
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			resultSet.setString( "exchange_type" , exchangeType );
		}
		return;
	}

	public final void setEntrustPrice(java.lang.String entrustPrice )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "entrust_price");
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			resultSet.setString( "entrust_price" , entrustPrice );
		}
		return;
	}

	public final void setEntrustProp(java.lang.String entrustProp )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "entrust_prop");
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			resultSet.setString( "entrust_prop" , entrustProp );
		}
		return;
	}

	public final void setEntrustType(java.lang.String entrustType )
	{
		if( resultSet != null )
		{
			// entrust_type is a separate column from entrust_prop.
			// EligibilityQueryRequest.setEntrustType writes entrust_prop instead, so the two
			// classes' same-named setters fill different columns.
			resultSet.setBlank( "entrust_type");
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			resultSet.setString( "entrust_type" , entrustType );
		}
		return;
	}

	public final java.lang.String getEntrustNo()
	{
		if( resultSet != null )
			return resultSet.getString("entrust_no");
		// Returns "" when resultSet is null, whereas EntrustNoQueryRequest.getEntrustNo returns
		// null in that case.
		return "";
	}

	public final void setSeatNo(java.lang.String seatNo )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "seat_no");
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			resultSet.setString( "seat_no" , seatNo );
		}
		return;
	}

	public final void setStockAccount(java.lang.String stockAccount )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "stock_account");
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			resultSet.setString( "stock_account" , stockAccount );
		}
		return;
	}

	public final void setStockCode(java.lang.String stockCode )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "stock_code");
			if( resultSet.getRowCount() == 0 )
				resultSet.addRow();
			resultSet.setString( "stock_code" , stockCode );
		}
		return;
	}

}
