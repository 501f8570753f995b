/*
 * Trade request with code 10010. It writes begin_date, end_date, consume_balance, pay_kind,
 * prod_code and prodta_no into the inherited resultSet and reads batch_no back. Each setter
 * follows one pattern: setBlank on its column, add a row only when the set has none, then
 * setString. Values are passed as strings, dates and amounts alike, so no formatting or checking
 * happens here.
 */
package com.wellebex.sdk.trade.core.biz.message.contract;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class BatchRequest extends TradeRequest {
	public BatchRequest( byte[] resultBuffer)
	{
		super(resultBuffer);
		// Sets the same 10010 code that the no-argument constructor passes to the base class.
		setFunctionId(10010);
	}
	public BatchRequest() {
		super(10010);
	}
	/**
	 * 开始日期
	 * @param begin_date
	 */
	public final void setBeginDate(String begin_date) {
		if (resultSet != null) {
			resultSet.setBlank("begin_date");

			// A row is added only for an empty set. Calling setBeginDate and then setEndDate
			// therefore leaves one row holding both values, not two rows.
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("begin_date", begin_date);
		}
	}
	/**
	 * @param consume_balance
	 */
	public final void setConsumeBalance(String consume_balance) {
		if (resultSet != null) {
			resultSet.setBlank("consume_balance");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("consume_balance", consume_balance);
		}
	}
	/**
	 * 结束日期
	 * @param end_date
	 */
	public final void setEndDate(String end_date) {
		if (resultSet != null) {
			resultSet.setBlank("end_date");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("end_date", end_date);
		}
	}
	/**
	 * 支付方式
	 * @param pay_kind
	 */
	public final void setPayKind(String pay_kind) {
		if (resultSet != null) {
			resultSet.setBlank("pay_kind");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("pay_kind", pay_kind);
		}
	}
	/**
	 * 产品代码
	 * @param prod_code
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
	 * prodta_no
	 * @param prodta_no
	 */
	public final void setProdtaNo(String prodta_no) {
		if (resultSet != null) {
			resultSet.setBlank("prodta_no");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("prodta_no", prodta_no);
		}
	}
	
	/**
	 * @return 批次号
	 */
	public final String getBatchNo() {
		// Returns "" instead of null when resultSet is null, matching every other getter in these
		// requests.
		return resultSet != null ? resultSet.getString("batch_no") : "";
	}
}
