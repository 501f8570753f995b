/*
 * Sets up a request under one function number that takes a date range and an exchange type as
 * input and exposes the fund account and client id from the same resultSet. Setters call setBlank,
 * add a row if the count is zero, then store the string. Getters return an empty string when
 * resultSet is null and otherwise whatever getString gives for the column.
 */
package com.wellebex.a.c.a.a.k.query;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class DateRangeRequest extends TradeRequest {

	/**
	 * 请求初始化
	 */
	public DateRangeRequest() {
		super(7757);
	}

	/**
	 * 返回资金账户
	 * 
	 * @return fundAccount 资金账户
	 */
	@Override
	public final String getFundAccount() {
		// Overrides the parent getter to read the fund_account column of resultSet directly.
		String fundAccount=null;
		if(resultSet!=null){
			fundAccount= resultSet.getString("fund_account");
		}else{
			fundAccount= "";
		}
		return fundAccount;
	}

	/**
	 * 开始时间
	 * 
	 * @param beginDate  开始时间
	 */
	public final void setBeginDate(String beginDate) {
		if(resultSet!=null){
			resultSet.setBlank("begin_date");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("begin_date", beginDate);
		}
	}

	/**
	 * 结束时间
	 * 
	 * @param endDate  结束时间
	 */
	public final void setEndDate(String endDate) {
		if(resultSet!=null){
			resultSet.setBlank("end_date");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("end_date", endDate);
		}
	}

	/**
	 * 返回客户代码
	 * 
	 * @return clientId 
	 */
	@Override
	public final String getClientId() {
		String clientId=null;
		if(resultSet!=null){
			clientId= resultSet.getString("client_id");
		}else{
			clientId= "";
		}
		return clientId;
	}

	/**
	 *交易所类别
	 * 
	 * @param exchangeType   交易所类别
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
