/*
 * Builds a deprecated request with 103 and 302, or from a buffer with sequence number 302. It
 * writes fund_account through a single setText call and adds no rows. Its getters return null, not
 * an empty string, when resultSet is null.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 查询委托编号的请求
 */
@Deprecated
public final class EntrustNoQueryRequest extends TradeRequest
{
	public EntrustNoQueryRequest()
	{
		super( 103 ,302 );
	}

	public EntrustNoQueryRequest(byte[] buff )
	{
		super( buff );
		setSeqNo( 302 );
	}
	
	/**
	 * 获取资金帐号
	 */
	@Override
	public final java.lang.String getFundAccount()
	{
		return resultSet != null ? resultSet.getString("fund_account") : null;
	}

	/**
	 * 设置资金帐号
	 */
	@Override
	public final void setFundAccount(java.lang.String fundAccount )
	{
		if( resultSet != null )
			resultSet.setText( "fund_account"  ,fundAccount );
	}
	
	/**
	 * 获取委托编号
	 */
	public final java.lang.String getEntrustNo()
	{
		return resultSet != null ? resultSet.getString("entrust_no") : null;
	}
	
	
}
