/*
 * Builds the date-range query sent as function 834032 from five input columns and defines no
 * getters.
 */
package com.wellebex.trade.request.detail;

import com.wellebex.trade.request.BizRequest;

/**
 * 按日期区间查询 接口号:834032
 */
public final class OpDateRangeRequest extends BizRequest {

	public OpDateRangeRequest() {
        // Only this function number separates this class from DateRangeRequest and
        // FundDateRangeRequest.
        super(834032);
    }

	/**
	 * 设置客户代码
	 */
	@Override
	public final void setClientId(String sClientId) {
		if (resultSet != null) {
			resultSet.setBlank("client_id");
			// setBlank is called before the row check, so it runs on the column even while the set
			// is still empty; only afterwards is a first row added.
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
			// The end date follows the same steps; a null resultSet drops the value and no error
			// reaches the caller.
			resultSet.setBlank("end_date");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("end_date", sEnddate);
		}
	}
}
