/*
 * Fetches product details under function 834007. Callers set client, product code, fund account
 * and entrust way, then read end date, name, ratio and system code from the same resultSet. The
 * last three methods add other names for existing getters and read no column themselves, so each
 * returns exactly what its target returns, including the empty string when resultSet is null.
 */
package com.wellebex.trade.request.detail;

import com.wellebex.trade.request.BizRequest;

/**
 * 获取产品信息 接口号:834007
 */
public final class ProductInfoRequest extends BizRequest {

	public ProductInfoRequest() {
        super(834007);
    }

    public ProductInfoRequest(byte[] data) {
        super(data);
        // After building from the raw bytes, 834007 is passed to setSeqNo.
        setSeqNo(834007);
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
	 * 获取产品到期日
	 */
	public final String getProdEndDate() {
		if (resultSet != null) {
			return resultSet.getString("prod_end_date");
		}
		return "";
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
	 * 获取产品名称
	 */
	public final String getProdName() {
		if (resultSet != null) {
			return resultSet.getString("prod_name");
		}
		return "";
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
	 * 获取产品比例
	 */
	public final String getProdpreRatio() {
		if (resultSet != null) {
			return resultSet.getString("prodpre_ratio");
		}
		return "";
	}

	/**
	 * 获取体系编码
	 */
	public final String getProdtaNo() {
		// getProdtaNo and getProdTaNo differ only in letter case; the second forwards to the
		// first.
		if (resultSet != null) {
			return resultSet.getString("prodta_no");
		}
		return "";
	}

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 产品到期日 */
	public final String getProdDate() {
		return getProdEndDate();
	}

	/** 产品TA编号 */
	public final String getProdTaNo() {
		return getProdtaNo();
	}

	/** 预期收益率 */
	public final String getProdYield() {
		// getProdYield returns prodpre_ratio unchanged, with no conversion of the ratio.
		return getProdpreRatio();
	}
}
