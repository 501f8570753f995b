/*
 * Request for code 9013 carrying a balance, money type, refpreapply mode, ref term, start date and
 * end date, all written into the inherited resultSet; refpreapply_id is read back from it. Every
 * setter blanks its column, ensures a row exists, then writes, and does nothing when resultSet is
 * null.
 */
package com.wellebex.trade.request3;

import com.wellebex.trade.request2.BaseRequest;

public final class EntrustBalanceRequest9013 extends BaseRequest {
	/**
	 * Passes the bytes to the base constructor, then sets the sequence number to 9013 separately.
	 */
	public EntrustBalanceRequest9013(byte[] data) {
		super(data);
		setSeqNo(9013);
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

	public final void setEntrustBalance(String value) {
		if (resultSet != null) {
			resultSet.setBlank("entrust_balance");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("entrust_balance", value);
		}
	}

	public final void setMoneyType(String value) {
		if (resultSet != null) {
			resultSet.setBlank("money_type");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("money_type", value);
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

	/**
	 * A row is added only while the set reports zero rows, so calling several setters in any order
	 * does not depend on which one runs first.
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

	/**
	 * 获取网上指定单的编号
	 * 
	 * @return
	 */
	public final String getRefpreapplyId() {
		if (resultSet != null) {
			return resultSet.getString("refpreapply_id");
		}
		return "";
	}

	public EntrustBalanceRequest9013() {
		super(9013);
	}

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 预约申请编号 */
	public final String getApplyNo() {
		return getRefpreapplyId();
	}
}
