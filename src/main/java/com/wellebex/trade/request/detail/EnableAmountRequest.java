/*
 * Asks for an available quantity under function 834018. Callers fill client, fund account, entrust
 * way and product code, then read enable_amount and the account fields back from the same
 * resultSet. Getters return an empty string and setters do nothing while resultSet is null.
 */
package com.wellebex.trade.request.detail;

import com.wellebex.trade.request.BizRequest;

/**
 * 取可用数量 接口号:834018
 */
public final class EnableAmountRequest extends BizRequest {

	public EnableAmountRequest() {
        super(834018);
    }

    public EnableAmountRequest(byte[] data) {
        super(data);
        // After the superclass is built from the raw bytes, 834018 is passed to setSeqNo; it is
        // the same number the no-argument constructor gives as the function id.
        setSeqNo(834018);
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
	 * 获取可用数量
	 */
	public final String getEnableAmount() {
		if (resultSet != null) {
			// Reads the reply column enable_amount; the price-based request reads
			// enable_buy_amount instead.
			return resultSet.getString("enable_amount");
		}
		return "";
	}
}
