/*
 * Handles an overdue-rate exchange under one function number and serves as both request and reply.
 * The no-argument constructor starts a request, which is filled through setDateBack,
 * setJoinContractId and setExchangeType. The byte-array constructor wraps a received buffer and
 * sets the sequence number to the same value. getExFarex and getExpireYearRate then read rate
 * columns from resultSet and return an empty string when it is null.
 */
package com.wellebex.a.c.a.a.k.query;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 逾期利率返回
 * 
 * 
 */


public final class ExchangeRateRecord extends TradeRequest {

	/**
	 * 请求初始化
	 */
	public ExchangeRateRecord() {
		super(7792);
	}

	/**
	 * 返回初始化
	 * 
	 * @param buffer
	 */
	public ExchangeRateRecord(byte[] buffer) {
		super(buffer);
		// Runs after the parent has taken in the buffer, so the parsed object gets the same
		// sequence number the no-argument constructor passes to super.
		setSeqNo(7792);
	}

	/**
	 * 交易所年化利率
	 * 
	 * @return 交易所年化利率
	 */
	public final String getExFarex() {
		String exFarex=null;
		if(resultSet!=null){
			exFarex= resultSet.getString("ex_farex");
		}else{
			exFarex= "";
		}
		return exFarex;
	}

	/**
	 * 逾期利率
	 * 
	 * @return 逾期利率
	 */
	public final String getExpireYearRate() {
		String expireYearRate=null;
		if(resultSet!=null){
			expireYearRate= resultSet.getString("expire_year_rate");
		}else{
			expireYearRate= "";
		}
		return expireYearRate;
	}

	/**
	 * 还款期限
	 * 
	 * @param dateBack 还款期限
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
	 * @param joinContractId 合并合约代码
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
	 * 交易所类型
	 * 
	 * @param exchangeType 交易所类型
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
