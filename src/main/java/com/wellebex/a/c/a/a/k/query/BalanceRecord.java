/*
 * Builds one request under a fixed function number and reads the reply fields from the same class.
 * The no-argument constructor starts an empty request. The byte-array constructor passes a
 * received buffer to the parent, then sets the sequence number to that same function number. The
 * balance, interest and penalty getters read named columns of the inherited resultSet and return
 * an empty string when it is null, while setOccurBalance supplies the only input field.
 */
package com.wellebex.a.c.a.a.k.query;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 余额及利息返回
 * 
 * 
 */


public final class BalanceRecord extends TradeRequest {
	
	/**
	 * 请求初始化
	 */
	public BalanceRecord() {
		super(28541);
	}

	/**
	 * 返回初始化
	 * 
	 * @param buffer
	 */
	public BalanceRecord(byte[] buffer) {
		super(buffer);
		setSeqNo(28541);
	}

	/**
	 * 余额
	 * 
	 * @return balance 余额
	 */
	public final String getBalance() {
		String balance=null;
		if(resultSet!=null){
			balance= resultSet.getString("balance");
		}else{
			balance= "";
		}
		return balance;
	}

	/**
	 * 利息
	 * 
	 * @return interest 利息
	 */
	public final String getInterest() {
		String interest=null;
		if(resultSet!=null){
			interest= resultSet.getString("interest");
		}else{
			interest= "";
		}
		return interest;
	}

	/**
	 * 罚息金额
	 * 
	 * @return penaltyBalance 罚息金额
	 */
	public final String getPenaltyBalance() {
		String penaltyBalance=null;
		if(resultSet!=null){
			penaltyBalance= resultSet.getString("penalty_balance");
		}else{
			penaltyBalance= "";
		}
		return penaltyBalance;
	}

	/**
	 * 发生金额
	 * 
	 * @param occurBalance 发生金额
	 */
	public final void setOccurBalance(String occurBalance) {
		if(resultSet!=null){
			resultSet.setBlank("occur_balance");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("occur_balance", occurBalance);
		}
	}
	
	

}
