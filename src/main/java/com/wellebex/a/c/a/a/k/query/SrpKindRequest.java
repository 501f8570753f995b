/*
 * Request under one function number that carries a financing kind and an exchange type. Both
 * setters call setBlank on their column, add a row when resultSet has none, then store the value,
 * and both do nothing when resultSet is null.
 */
package com.wellebex.a.c.a.a.k.query;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 融资品种请求
 *
 */


public final class SrpKindRequest extends TradeRequest {

	/**
	 * 请求初始化
	 */
	public SrpKindRequest() {
		super(7781);
	}

	/**
	 * 融资品种
	 * 
	 * @param srpKind
	 */
	public final void setSrpKind(String srpKind) {
		if(resultSet!=null){
			resultSet.setBlank("srp_kind");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("srp_kind", srpKind);
		}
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
