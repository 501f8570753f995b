/*
 * Sets up a request under one function number that carries a repayment term, a joined contract
 * code and an exchange type. Each setter calls setBlank for its column, adds a row when the
 * inherited resultSet has none, then stores the value. With a null resultSet it does nothing.
 */
package com.wellebex.a.c.a.a.k.query;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 逾期利率请求
 *
 */


public final class DateBackRequest extends TradeRequest {

	/**
	 * 请求初始化
	 */
	public DateBackRequest() {
		super(7791);
	}

	/**
	 * 还款期限
	 * 
	 * @param dateBack
	 */
	public final void setDateBack(String dateBack) {
		if(resultSet!=null){
			resultSet.setBlank("date_back");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("date_back", dateBack);
		}
	}

	/**
	 * 合并合约代码
	 * 
	 * @param joinContractId
	 */
	public final void setJoinContractId(String joinContractId) {
		if(resultSet!=null){
			resultSet.setBlank("join_contract_id");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("join_contract_id", joinContractId);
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
