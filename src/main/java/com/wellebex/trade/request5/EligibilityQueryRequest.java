/*
 * Builds a request with 301, or from a byte buffer whose sequence number is then set to 301. It
 * fills order-like columns such as stock account, exchange type, stock code, price, direction and
 * property. It reads back elig_riskmatch_flag, enable_amount and entrust_no. Setters share one
 * pattern on the inherited resultSet: setBlank on the column, create the single row only if none
 * exists, then setString. With a null resultSet, setters are no-ops and getters return an empty
 * string. The alias methods each delegate to one canonical setter or getter, so a column's
 * handling lives in one place.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class EligibilityQueryRequest extends TradeRequest
{
	public EligibilityQueryRequest()
	{
		super( 301 );
	}

	public EligibilityQueryRequest(byte[] buff )
	{
		super( buff );
		// super(buff) runs first. setSeqNo(301) then applies the number the no-argument
		// constructor passes, whatever the buffer held.
		setSeqNo( 301 );
	}
	
	@Override
	public final void setClientId(java.lang.String clientId )
	{
		if( resultSet != null )
		{
			resultSet.setBlank( "client_id");
			// Only the first setter call on an empty resultSet adds the row, so calling setters in
			// any order still fills a single row.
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

	/**
	 * Returns the elig_riskmatch_flag text as stored; its value is not interpreted here.
	 */
	public final java.lang.String getEligRiskmatchFlag()
	{
		if( resultSet != null )
			return resultSet.getString("elig_riskmatch_flag");
		return "";
	}

	/**
	 * getMaxAmount below returns this same enable_amount value, so both names always agree.
	 */
	public final java.lang.String getEnableAmount()
	{
		if( resultSet != null )
			return resultSet.getString("enable_amount");
		return "";
	}

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 股东代码 */
	public final void setAccount(String value) {
		// Alias setters do no checking of their own. The null-resultSet guard and row creation
		// happen in the delegated setter; for example, setAccount("A1") ends as
		// setString("stock_account", "A1").
		setStockAccount(value);
	}

	/** 交易类别 */
	public final void setMarket(String value) {
		setExchangeType(value);
	}

	/** 委托价格 */
	public final void setPrice(String value) {
		setEntrustPrice(value);
	}

	/** 买卖方向 */
	public final void setDirection(String value) {
		setEntrustBs(value);
	}

	/** 委托属性 */
	public final void setEntrustType(String value) {
		setEntrustProp(value);
	}

	/** 证券代码: the product's name in the quote sense (Holding.getProductName, its code). */
	public final void setProductName(String value) {
		setStockCode(value);
	}

	/** 委托编号 */
	public final String getEntrustNo() {
		if (resultSet != null) {
			return resultSet.getString("entrust_no");
		}
		return "";
	}

	public final String getMaxAmount() {
		return getEnableAmount();
	}

	/** 委托方式 */
	public final void setOpEntrustWayCode(int code) {
		// The int is converted to its decimal text before it is stored. For example, code 7
		// becomes "7" in op_entrust_way, and a negative code keeps its minus sign.
		setOpEntrustWay(String.valueOf(code));
	}
}
