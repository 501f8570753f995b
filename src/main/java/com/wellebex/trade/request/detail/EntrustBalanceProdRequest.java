/*
 * Places an entrust-by-amount order for a product under function 834011, writing six input columns
 * into the inherited resultSet and exposing no getters. Every setter follows one sequence: it
 * skips the write when resultSet is null, calls setBlank on its column, adds a row only when the
 * set is empty, then stores the string.
 */
package com.wellebex.trade.request.detail;

import com.wellebex.trade.request.BizRequest;

/**
 * 按委托金额委托产品 接口号:834011
 */
public final class EntrustBalanceProdRequest extends BizRequest {

	public EntrustBalanceProdRequest() {
        // Apart from this 834011 id, the columns written match the 834010 request one for one.
        super(834011);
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
	 * 设置委托金额
	 */
	public final void setEntrustBalance(String sEntrustBalance) {
		if (resultSet != null) {
			resultSet.setBlank("entrust_balance");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			// The amount is passed as a string and stored unchanged, with no numeric check or
			// formatting here.
			resultSet.setString("entrust_balance", sEntrustBalance);
		}
	}

	/**
	 * 设置产品代码
	 */
	public final void setProdCode(String sProdCode) {
		if (resultSet != null) {
			resultSet.setBlank("prod_code");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("prod_code", sProdCode);
		}
	}

	/**
	 * 设置体系编码
	 */
	public final void setProdtaNo(String sProdtaNo) {
		if (resultSet != null) {
			resultSet.setBlank("prodta_no");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("prodta_no", sProdtaNo);
		}
	}
}
