/*
 * Request for code 9011. It writes refpreapply_mode and reads high_balance from the inherited
 * resultSet.
 */
package com.wellebex.trade.request3;

import com.wellebex.trade.request2.BaseRequest;

/**
 * 获得最高可用金额请求解包器
 * 
 */
public final class HighBalanceRequest9011 extends BaseRequest {
	public HighBalanceRequest9011(byte[] data) {
		super(data);
		setSeqNo(9011);
	}

	public final void setRefpreapplyMode(String value) {
		if (resultSet != null) {
			resultSet.setBlank("refpreapply_mode");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("refpreapply_mode", value);
		}
	}

	/**
	 * 获取最高可申请金额
	 * 
	 * @return
	 */
	public final String getHighBalance() {
		if (resultSet != null) {
			return resultSet.getString("high_balance");
		}
		return "";
	}

	public HighBalanceRequest9011() {
		super(9011);
	}

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 可预约金额 */
	public final String getEnableBalance() {
		return getHighBalance();
	}
}
