/*
 * Request for code 9003. It fills ref_bs, ref_term, ref_type, stock_code and exchange_type into
 * the inherited resultSet and reads ref_rate back. Each setter is a no-op when resultSet is null;
 * otherwise it blanks the column, adds a row if none exist, and writes the value.
 */
package com.wellebex.trade.request3;

import com.wellebex.trade.request2.BaseRequest;

public final class RefRateRequest9003 extends BaseRequest {
	/**
	 * Passes the received bytes to the base constructor, then sets sequence number 9003, because
	 * the data constructor carries no code.
	 */
	public RefRateRequest9003(byte[] data) {
		super(data);
		setSeqNo(9003);
	}

	public final void setRefBs(String value) {
		if (resultSet != null) {
			resultSet.setBlank("ref_bs");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("ref_bs", value);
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

	public final void setRefType(String value) {
		if (resultSet != null) {
			resultSet.setBlank("ref_type");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("ref_type", value);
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
	 * Returns the ref_rate text unparsed, or an empty string when there is no resultSet.
	 */
	public final String getRefRate() {
		if (resultSet != null) {
			return resultSet.getString("ref_rate");
		}
		return "";
	}

	public RefRateRequest9003() {
		super(9003);
	}

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 费率 */
	public final String getRate() {
		return getRefRate();
	}
}
