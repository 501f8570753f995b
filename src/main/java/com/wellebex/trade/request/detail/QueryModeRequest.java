/*
 * Looks up client and fund account under function 834019 according to a query mode. Callers set
 * query_mode together with client, account and entrust way, then read client_id and fund_account
 * back. The getters and setters share the same two column names in the inherited resultSet.
 */
package com.wellebex.trade.request.detail;

import com.wellebex.trade.request.BizRequest;

/**
 * 按查询模式查询客户及资金帐号 接口号:834019
 */
public final class QueryModeRequest extends BizRequest {

	public QueryModeRequest() {
        super(834019);
    }

	/**
	 * 获取资金帐号
	 */
	@Override
	public final String getFundAccount() {
		if (resultSet != null) {
			return resultSet.getString("fund_account");
		}
		return "";
	}

	/**
	 * 获取客户代码
	 */
	@Override
	public final String getClientId() {
		if (resultSet != null) {
			return resultSet.getString("client_id");
		}
		// Returns an empty string, not null, when resultSet is null.
		return "";
	}

	/**
	 * 设置客户代码
	 */
	@Override
	public final void setClientId(String sClientId) {
		if (resultSet != null) {
			resultSet.setBlank("client_id");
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

	/**
	 * 设置查询模式
	 */
	public final void setQueryMode(String sQueryMode) {
		if (resultSet != null) {
			resultSet.setBlank("query_mode");
			// A row is added only when the set is empty, so setting query_mode after the other
			// fields adds none.
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			// The mode is stored as given; no allowed values are checked here.
			resultSet.setString("query_mode", sQueryMode);
		}
	}
}
