/*
 * Looks up a fund account under function 834021: callers set client, entrust way and fund account,
 * then read fund_account back. Both setFundAccount and getFundAccount use the fund_account column
 * of the same resultSet field.
 */
package com.wellebex.trade.request.detail;

import com.wellebex.trade.request.BizRequest;

/**
 * 获取资金帐号 接口号:834021
 */
public final class FundAccountRequest extends BizRequest {

	public FundAccountRequest() {
        super(834021);
    }

	/**
	 * 获取资金帐号
	 */
	@Override
	public final String getFundAccount() {
		if (resultSet != null) {
			return resultSet.getString("fund_account");
		}
		// A null resultSet returns an empty string rather than null.
		return "";
	}

	/**
	 * 设置客户代码
	 */
	@Override
	public final void setClientId(String sClientId) {
		if (resultSet != null) {
			resultSet.setBlank("client_id");
			// A row is added only when the set has none.
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("client_id", sClientId);
		}
	}

	/**
	 * 设置资金帐号
	 */
	@Override
	public final void setFundAccount(String sFundAccount) {
		if (resultSet != null) {
			resultSet.setBlank("fund_account");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("fund_account", sFundAccount);
		}
	}

	/**
	 * 设置操作方式
	 */
	@Override
	public final void setOpEntrustWay(String sOpEntrustWay) {
		if (resultSet != null) {
			resultSet.setBlank("op_entrust_way");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("op_entrust_way", sOpEntrustWay);
		}
	}
}
