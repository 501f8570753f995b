/*
 * Deprecated request that writes fund_account with setText and reads enable_amount back. Both
 * constructors use 301, and the no-arg one also passes 103.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 可用资金查询请求
 */
@Deprecated
public final class LegacyEnableAmountRequest extends TradeRequest {

	public LegacyEnableAmountRequest() {
		super(103, 301);
	}

	public LegacyEnableAmountRequest(byte[] datasetByte) {
		super(datasetByte);
		this.setSeqNo(301);
	}

	/**
	 * 资金帐号
	 */
	@Override
	public final void setFundAccount(String fund_account) {
		if (resultSet != null) {
			resultSet.setText("fund_account", fund_account);
		}
	}

	/**
	 * 可用资金
	 */
	public final String getEnableAmount() {
		if (resultSet != null) {
			return resultSet.getString("enable_amount");
		}
		// Returns null, not an empty string, when there is no resultSet, so callers must check for
		// null.
		return null;
	}

}
