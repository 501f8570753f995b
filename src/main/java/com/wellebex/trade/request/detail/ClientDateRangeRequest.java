/*
 * Builds the date-range query sent as function 834031 and reads its reply. Each setter writes one
 * named column of the inherited resultSet, adding a first row when the set is empty, and each
 * getter reads a column back. Getters return an empty string while resultSet is null, and setters
 * called then change nothing, so those values are lost.
 */
package com.wellebex.trade.request.detail;

import com.wellebex.trade.request.BizRequest;

/**
 * 按日期区间查询 接口号:834031
 */
public final class ClientDateRangeRequest extends BizRequest {

	public ClientDateRangeRequest() {
        super(834031);
    }

	/**
	 * 获取资金帐号
	 */
	@Override
	public final String getFundAccount() {
		if (resultSet != null) {
			return resultSet.getString("fund_account");
		}
		// With no resultSet this returns an empty string instead of null.
		return "";
	}

	/**
	 * 设置客户代码
	 */
	@Override
	public final void setClientId(String sClientId) {
		// setBlank runs on the column before any row is added, even when the set is still empty.
		if (resultSet != null) {
			resultSet.setBlank("client_id");
			// addRow runs only when the count is zero, so these setters never create a second row
			// however often they are called.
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
	 * 设置开始日期
	 */
	public final void setBeginDate(String sBegindate) {
		if (resultSet != null) {
			resultSet.setBlank("begin_date");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("begin_date", sBegindate);
		}
	}

	/**
	 * 设置结束日期
	 */
	public final void setEndDate(String sEnddate) {
		if (resultSet != null) {
			resultSet.setBlank("end_date");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("end_date", sEnddate);
		}
	}

	/**
	 * 获取客户代码
	 */
	@Override
	public final String getClientId() {
		if (resultSet != null) {
			return resultSet.getString("client_id");
		}
		return "";
	}
}
