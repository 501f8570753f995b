/*
 * Sets up a query under one function number whose only input is the exchange type: setBlank on the
 * column, a row added if none exists, then the value stored, or nothing at all if resultSet is
 * null.
 */
package com.wellebex.a.c.a.a.k.query;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 交易类别查询
 * 
 * 
 */


public final class ExchangeTypeQuery extends TradeRequest {

	/**
	 * 查询初始化
	 */
	public ExchangeTypeQuery() {
		super(28537);
	}
	
	/**
	 * 交易所类别
	 * 
	 * @param exchangeType
	 */
	@Override
    public final void setExchangeType(String exchangeType) {
    	if(resultSet!=null){
    		resultSet.setBlank("exchange_type");
    		if (resultSet.getRowCount() == 0) {
    			resultSet.addRow();
    		}
    		resultSet.setString("exchange_type", exchangeType);
    	}
    }
	
	

}
