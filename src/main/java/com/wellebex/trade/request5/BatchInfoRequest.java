/*
 * Fills request columns under sequence number 264 and reads error and signing columns back from
 * the same inherited resultSet. Every setter follows one pattern: call setBlank for its column,
 * add a row only when the set holds none, then store the string, so setters can be called in any
 * order. When resultSet is null, setters do nothing and getters return an empty string. One
 * constructor parses a byte array and then sets the sequence number; the other passes the number
 * to TradeRequest.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class BatchInfoRequest extends TradeRequest {
	public BatchInfoRequest(byte[] data) {
		super(data);
		// Sets 264 after super(data) has run, which matches the number the no-arg constructor
		// passes to super.
		setSeqNo(264);
	}

	@Override
	public final void setClientId(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("client_id");
			// The setter adds a row only when getRowCount is 0; with one or more rows present it
			// adds none.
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
			// The column is spelled SessionNo in mixed case, unlike the snake_case names of the
			// other columns.
			resultSet.setBlank("SessionNo");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("SessionNo", paramString);
		}
	}

	public final void setBatchInfo(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("batch_info");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("batch_info", paramString);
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

	/**
	 * Reads error_code; with no result set the caller gets an empty string, not null.
	 */
	public final String getErrorCode() {
		if (resultSet != null)
			return resultSet.getString("error_code");
		return "";
	}

	public final String getErrorResult() {
		if (resultSet != null)
			return resultSet.getString("error_result");
		return "";
	}

	public BatchInfoRequest() {
		super(264);
	}

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 风险警示协议签署标志 */
	public final String getSignFlag() {
		if (resultSet != null) {
			return resultSet.getString("sign_flag");
		}
		return "";
	}

	/** 签署提示 */
	public final String getSignMessage() {
		if (resultSet != null) {
			return resultSet.getString("sign_message");
		}
		return "";
	}
}
