/*
 * Trade request with code 10000 that takes a product code as its single input field, prod_code. It
 * reads econtract_content, econtract_flag, issue_price, prod_name, prodta_no and prod_term back
 * from the inherited resultSet. The setter does nothing, and each getter returns "", when
 * resultSet is null.
 */
package com.wellebex.sdk.trade.core.biz.message.contract;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 获取电子版协议相关
 */
public final class EContractRequest extends TradeRequest {

	public EContractRequest() {
		super(10000);
	}

	public EContractRequest( byte[] resultBuffer)
	{
		super(resultBuffer);
		// Sets the same 10000 code that the no-argument constructor passes to the base class.
		setFunctionId(10000);
	}
	/**
	 * @param prod_code
	 *            产品代码
	 */
	public final void setProdCode(String prod_code) {
		if (resultSet != null) {
			resultSet.setBlank("prod_code");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("prod_code", prod_code);
		}
	}

	/**
	 * @return 协议内容
	 */
	public final String getEcontractContent() {
		// Every value comes back as a String, issue_price included, so callers must parse numbers
		// themselves.
		return resultSet != null ? resultSet.getString("econtract_content")
				: "";
	}

	/**
	 * @return 电子合同标志
	 */
	public final String getEcontractFlag() {
		return resultSet != null ? resultSet.getString("econtract_flag") : "";
	}

	/**
	 * @return 发行价
	 */
	public final String getIssuePrice() {
		return resultSet != null ? resultSet.getString("issue_price") : "";
	}

	/**
	 * @return 产品名称
	 */
	public final String getProdName() {
		return resultSet != null ? resultSet.getString("prod_name") : "";
	}

	/**
	 * @return prodta号
	 */
	public final String getProdtaNo() {
		return resultSet != null ? resultSet.getString("prodta_no") : "";
	}

	/**
	 * @return 产品期限
	 */
	public final String getProdTerm() {
		return resultSet != null ? resultSet.getString("prod_term") : "";
	}
}
