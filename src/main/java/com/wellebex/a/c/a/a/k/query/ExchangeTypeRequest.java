/*
 * Request under one function number that carries only the exchange type, stored with the same
 * blank, add-row-if-empty and set sequence as the other request classes here.
 */
package com.wellebex.a.c.a.a.k.query;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 交易类别请求
 *
 */


public final class ExchangeTypeRequest extends TradeRequest {

	public ExchangeTypeRequest() {
		super(28539);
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
