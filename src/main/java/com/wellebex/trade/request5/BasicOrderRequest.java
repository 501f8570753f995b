/*
 * Builds a request that passes 401 to TradeRequest and fills the inherited resultSet with account,
 * session, station, password, branch, safety and exchange columns. Every setter takes the same
 * three steps: setBlank on the column name, add a row only when the row count is zero, then
 * setString. Because of this, setters can be called in any order and all write into one row. When
 * resultSet is null, each setter returns without effect and the value is not stored anywhere.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class BasicOrderRequest extends TradeRequest
{
	public BasicOrderRequest()
	{
		// This is the only constructor here, so this class cannot be built from a byte buffer the
		// way the other request classes in this package can.
		super( 401 );
	}
	
	@Override
	public final void setClientId(java.lang.String clientId )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "client_id");
			// The first setter to run creates the row. Later setters see a nonzero count and reuse
			// that row instead of appending another.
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
			// The password goes into the same row as the other columns, and nothing here
			// transforms it before setString.
			resultSet.setString( "password" , password );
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


}
