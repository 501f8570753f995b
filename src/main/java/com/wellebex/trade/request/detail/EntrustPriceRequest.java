/*
 * Asks for the buyable quantity at a given price under function 834023. Callers set client,
 * product property, account, entrust way, price, product code and system code, then read
 * enable_buy_amount from the same resultSet. getEnableAmount forwards to getEnableBuyAmount, so
 * this class answers the same method name as the available-quantity requests while reading a
 * different column.
 */
package com.wellebex.trade.request.detail;

import com.wellebex.trade.request.BizRequest;

/**
 * 按委托价格取可买数量 接口号:834023
 */
public final class EntrustPriceRequest extends BizRequest {

	public EntrustPriceRequest() {
        super(834023);
    }

    public EntrustPriceRequest(byte[] data) {
        super(data);
        // After building from the raw bytes, 834023 is passed to setSeqNo; it is the number the
        // other constructor passes as the function id.
        setSeqNo(834023);
    }

	/**
	 * 获取可买数量
	 */
	public final String getEnableBuyAmount() {
		if (resultSet != null) {
			return resultSet.getString("enable_buy_amount");
		}
		// No resultSet means an empty string, not null, for the quantity.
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
	 * 设置产品属性
	 */
	public final void setProdProp(String sProdprop) {
		if (resultSet != null) {
			resultSet.setBlank("prod_prop");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("prod_prop", sProdprop);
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
	 * 设置委托价格
	 */
	public final void setEntrustPrice(String sEntrustprice) {
		if (resultSet != null) {
			resultSet.setBlank("entrust_price");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			// The price is stored as the caller's string, with no parsing.
			resultSet.setString("entrust_price", sEntrustprice);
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

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 可买数量 */
	public final String getEnableAmount() {
		// Reads enable_buy_amount, not the enable_amount column that getEnableAmount reads in the
		// other requests; with a null resultSet it returns an empty string.
		return getEnableBuyAmount();
	}
}
