/*
 * Wraps a debt-summary exchange under one function number. The no-argument constructor starts a
 * request. The byte-array constructor passes a received buffer to the parent, then sets the
 * sequence number to the same value. Every getter is a read-only view of a resultSet column, such
 * as used quota, accrued interest or total debt, and each returns an empty string when resultSet
 * is null.
 */
package com.wellebex.a.c.a.a.k.query;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 欠款汇总返回
 *
 */


public final class DebitSummaryRecord extends TradeRequest {

	/**
	 * 请求初始化
	 */
	public DebitSummaryRecord() {
		super(28540);
	}

	/**
	 * 返回初始化
	 * 
	 * @param buffer
	 */
	public DebitSummaryRecord(byte[] buffer) {
		super(buffer);
		setSeqNo(28540);
	}

	/**
	 * 当前占用额度
	 * 
	 * @return 当前占用额度
	 */
	public final String getCUsedQuota() {
		String cUsedQuota=null;
		if(resultSet!=null){
			cUsedQuota= resultSet.getString("c_used_quota");
		}else{
			cUsedQuota= "";
		}
		return cUsedQuota;
	}

	/**
	 * 累计利息
	 * 
	 * @return 累计利息
	 */
	public final String getInterestDebit() {
		String interestDebit =null;
		if(resultSet!=null){
			interestDebit= resultSet.getString("interest_debit");
		}else{
			interestDebit= "";
		}
		return interestDebit;
	}

	/**
	 * 头寸计息
	 * 
	 * @return 头寸计息
	 */
	public final String getSettleUnreInterest() {
		String settleUnreInterest=null;
		if(resultSet!=null){
			settleUnreInterest= resultSet.getString("settle_unre_interest");
		}else{
			settleUnreInterest= "";
		}
		return settleUnreInterest;
	}

	/**
	 * 累计负债
	 * 
	 * @return 累计负债
	 */
	public final String getTotalDebit() {
		String totalDebit=null;
		if(resultSet!=null){
			totalDebit= resultSet.getString("total_debit");
		}else{
			totalDebit= "";
		}
		return totalDebit;
	}

	/**
	 * 可用额度
	 * 
	 * @return 可用额度
	 */
	public final String getEnableBalance() {
		// Applies the same null rule as the other getters, written as a single conditional.
		return resultSet == null ? "" : resultSet.getString("enable_balance");
	}
}
