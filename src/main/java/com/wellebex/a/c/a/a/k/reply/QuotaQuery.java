/*
 * Request 7782 only reads total_quota and used_quota from the inherited resultSet, returning empty
 * strings when resultSet is null.
 */
package com.wellebex.a.c.a.a.k.reply;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 查询总额度
 */
public final class QuotaQuery extends TradeRequest {
	
	public QuotaQuery(byte[] messBuffer) {
		super(messBuffer);
		// setSeqNo sets 7782 after the buffer goes to super.
		setSeqNo(7782);
	}
	
	/**
	 * 总额度
	 */
	public final String getTotalQuota() {
		if (resultSet != null)
			return resultSet.getString("total_quota");
		return "";
	}
	
	/**
	 * 已使用额度
	 */
	public final String getUsedQuota() {
		if (resultSet != null)
			return resultSet.getString("used_quota");
		return "";
	}
	
	
	public QuotaQuery() {
		super(7782);
	}
}
