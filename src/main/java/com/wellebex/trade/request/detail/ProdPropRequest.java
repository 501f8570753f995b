/*
 * Asks for an available quantity by product property under function 834022. Callers set client,
 * account, entrust way, system code, product code and product property, then read enable_amount,
 * fund_account and the error text from the same resultSet. All getters return an empty string
 * while resultSet is null, and the setters do nothing then.
 */
package com.wellebex.trade.request.detail;

import com.wellebex.trade.request.BizRequest;

/**
 * 按产品属性取可用数量 接口号:834022
 */
public final class ProdPropRequest extends BizRequest {

	public ProdPropRequest() {
        super(834022);
    }

    public ProdPropRequest(byte[] data) {
        super(data);
        // After building from the data, the byte-array constructor passes 834022 to setSeqNo.
        setSeqNo(834022);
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
			return resultSet.getString("enable_amount");
		}
		// The result is an empty string when resultSet is null.
		return "";
	}

	/**
	 * 获取错误信息
	 */
	@Override
	public final String getName() {
		if (resultSet != null) {
			// getName is overridden to return the error_info column, so callers asking this
			// request for its name get the reply's error text.
			return resultSet.getString("error_info");
		}
		return "";
	}

	/**
	 * 设置产品属性
	 */
	public final void setProdProp(String sProdprop) {
		if (resultSet != null) {
			resultSet.setBlank("prod_prop");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			// The price request also sets prod_prop, but here it pairs with enable_amount rather
			// than enable_buy_amount.
			resultSet.setString("prod_prop", sProdprop);
		}
	}
}
