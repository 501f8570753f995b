/*
 * Request for code 9020. It fills cashcompact_id, ref_term, trans_amount and trans_flag into the
 * inherited resultSet and reads refpreapply_id from it. The byte-array constructor builds from
 * received data and then sets sequence number 9020; the no-argument constructor passes 9020 to the
 * base.
 */
package com.wellebex.trade.request3;

import com.wellebex.trade.request2.BaseRequest;

public final class CashCompactRequest9020 extends BaseRequest {
	public CashCompactRequest9020(byte[] data) {
		super(data);
		setSeqNo(9020);
	}

	/**
	 * Like the other setters, this blanks its column, adds a row if the set has none, then writes
	 * the value; a null resultSet makes it a no-op.
	 */
	public final void setCashcompactId(String value) {
		if (resultSet != null) {
			resultSet.setBlank("cashcompact_id");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("cashcompact_id", value);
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

	public final void setTransAmount(String value) {
		if (resultSet != null) {
			resultSet.setBlank("trans_amount");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("trans_amount", value);
		}
	}

	public final void setTransFlag(String value) {
		if (resultSet != null) {
			resultSet.setBlank("trans_flag");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("trans_flag", value);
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

	public CashCompactRequest9020() {
		super(9020);
	}



}
