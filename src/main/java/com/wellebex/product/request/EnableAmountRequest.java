/*
 * Trade request with code 10490. It writes prod_code, prod_prop and prodta_no into the inherited
 * resultSet and reads fund_account, error_info and enable_amount back from it. Each setter does
 * nothing, and each getter returns "" instead of null, when resultSet is null.
 */
package com.wellebex.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class EnableAmountRequest extends TradeRequest {

	public EnableAmountRequest() {
		super(10490);
	}

	public EnableAmountRequest( byte[] resultBuffer)
	{
		super(resultBuffer);
		// The buffer constructor sets the same 10490 code that the no-argument constructor passes
		// to the base class, so both constructors produce a request of the same type.
		setFunctionId(10490);
	}

	@Override
	public final String getFundAccount() {
		return resultSet != null ? resultSet.getString("fund_account") : "";
	}

	public final String getErrorInfo() {
		return resultSet != null ? resultSet.getString("error_info") : "";
	}

	public final void setProdCode(String prod_code) {
		if (resultSet != null) {
			resultSet.setBlank("prod_code");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("prod_code", prod_code);
		}
	}

	public final void setProdProp(String prod_prop) {
		if (resultSet != null) {
			resultSet.setBlank("prod_prop");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("prod_prop", prod_prop);
		}
	}

	public final void setProdtaNo(String prodta_no) {
		if (resultSet != null) {
			resultSet.setBlank("prodta_no");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("prodta_no", prodta_no);
		}
	}

	public final String getEnableAmount() {
		return resultSet != null ? resultSet.getString("enable_amount") : "";
	}
}
