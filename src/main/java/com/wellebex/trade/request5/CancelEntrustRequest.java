/*
 * Fills cancel request columns, including cancel_amount, serial_no and occur_date, and reads
 * error_info, serial_no, current_amount and enable_amount from the same inherited resultSet, under
 * sequence number 718. Every setter calls setBlank on its column, adds a row only if getRowCount
 * is 0, then writes the string. With a null resultSet, setters do nothing and getters return an
 * empty string. serial_no is both written and read, so getSerialNo reads the column that
 * setSerialNo fills.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class CancelEntrustRequest extends TradeRequest {

	public CancelEntrustRequest(byte[] data) {
		super(data);
		// Applied after super(data) so that a parsed message also carries 718, the same number the
		// no-arg constructor uses.
		setSeqNo(718);
	}

	@Override
	public final void setClientId(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("client_id");
			// Creates a row only when none exists; later setters see a count of 1 or more and add
			// no row.
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("client_id", paramString);
		}
	}

	@Override
	public final void setFundAccount(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("fund_account");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("fund_account", paramString);
		}
	}

	@Override
	public final void setOpEntrustWay(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("op_entrust_way");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("op_entrust_way", paramString);
		}
	}

	@Override
	public final void setSessionNo(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("SessionNo");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("SessionNo", paramString);
		}
	}

	public final String getErrorInfo() {
		if (resultSet != null)
			return resultSet.getString("error_info");
		return "";
	}

	/**
	 * Stores the amount as the string it is given; no numeric check happens here, so "100" and
	 * "abc" are both written unchanged.
	 */
	public final void setCancelAmount(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("cancel_amount");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("cancel_amount", paramString);
		}
	}

	@Override
	public final void setOpStation(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("op_station");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("op_station", paramString);
		}
	}

	@Override
	public final void setPassword(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("password");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("password", paramString);
		}
	}

	public final void setOccurDate(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("occur_date");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("occur_date", paramString);
		}
	}

	@Override
	public final void setBranchNo(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("branch_no");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("branch_no", paramString);
		}
	}

	@Override
	public final void setEntrustSafety(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("entrust_safety");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("entrust_safety", paramString);
		}
	}

	public final void setSerialNo(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("serial_no");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("serial_no", paramString);
		}
	}

	/**
	 * Reads the same serial_no column that setSerialNo writes.
	 */
	public final String getSerialNo() {
		if (resultSet != null)
			return resultSet.getString("serial_no");
		return "";
	}

	public final String getCurrentAmount() {
		if (resultSet != null)
			return resultSet.getString("current_amount");
		return "";
	}

	public final String getEnableAmount() {
		if (resultSet != null)
			return resultSet.getString("enable_amount");
		return "";
	}

	/**
	 * No-arg form for building a new request; it passes 718 to TradeRequest, the number the byte[]
	 * constructor sets later through setSeqNo.
	 */
	public CancelEntrustRequest() {
		super(718);
	}

}
