/*
 * Request for code 9010. It writes refpreapply_mode, ref_term, stock_code and exchange_type into
 * the inherited resultSet and reads high_amount back. Each setter blanks its column, adds a row if
 * none exist, and then writes.
 */
package com.wellebex.trade.request3;

import com.wellebex.trade.request2.BaseRequest;

public final class RefPreapplyRequest9010 extends BaseRequest {
	/**
	 * Builds from the received bytes, then sets sequence number 9010, since the data constructor
	 * takes no code.
	 */
	public RefPreapplyRequest9010(byte[] data) {
		super(data);
		setSeqNo(9010);
	}

	public final void setRefpreapplyMode(String value) {
		if (resultSet != null) {
			resultSet.setBlank("refpreapply_mode");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("refpreapply_mode", value);
		}
	}

	public final void setRefTerm(String value) {
		if (resultSet != null) {
			resultSet.setBlank("ref_term");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("ref_term", value);
		}
	}

	public final void setStockCode(String value) {
		if (resultSet != null) {
			resultSet.setBlank("stock_code");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("stock_code", value);
		}
	}

	@Override
	public final void setExchangeType(String value) {
		if (resultSet != null) {
			resultSet.setBlank("exchange_type");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("exchange_type", value);
		}
	}

	/**
	 * Returns the raw high_amount text, or an empty string when there is no resultSet.
	 */
	public final String getHighAmount() {
		if (resultSet != null) {
			return resultSet.getString("high_amount");
		}
		return "";
	}

	public RefPreapplyRequest9010() {
		super(9010);
	}

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 可预约数量 */
	public final String getEnableBalance() {
		return getHighAmount();
	}
}
