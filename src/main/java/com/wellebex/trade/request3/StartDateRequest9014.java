/*
 * Request for code 9014. It writes stock_code, exchange_type, entrust_amount, refpreapply_mode,
 * ref_term, start_date and end_date into the inherited resultSet and reads refpreapply_id back.
 * Every setter follows one pattern: it does nothing when resultSet is null, otherwise it blanks
 * its column, adds a row while the set reports zero rows, and writes the value.
 */
package com.wellebex.trade.request3;

import com.wellebex.trade.request2.BaseRequest;

public final class StartDateRequest9014 extends BaseRequest {
	/**
	 * Hands the bytes to the base constructor and sets the sequence number to 9014 afterwards,
	 * since the data constructor takes no code.
	 */
	public StartDateRequest9014(byte[] data) {
		super(data);
		setSeqNo(9014);
	}

	public final void setEndDate(String value) {
		if (resultSet != null) {
			resultSet.setBlank("end_date");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("end_date", value);
		}
	}

	public final void setEntrustAmount(String value) {
		if (resultSet != null) {
			resultSet.setBlank("entrust_amount");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("entrust_amount", value);
		}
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
	 * Like every setter here, this writes into the single shared row rather than appending a new
	 * one once a row exists.
	 */
	public final void setStartDate(String value) {
		if (resultSet != null) {
			resultSet.setBlank("start_date");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("start_date", value);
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

	/**
	 * 获取网上指定单的编号
	 * 
	 * @return
	 */
	public final String getRefpreapplyId() {
		// Returns an empty string, not null, when there is no resultSet.
		if (resultSet != null) {
			return resultSet.getString("refpreapply_id");
		}
		return "";
	}

	public StartDateRequest9014() {
		super(9014);
	}

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 预约申请编号 */
	public final String getApplyNo() {
		return getRefpreapplyId();
	}
}
