package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class CancelEntrustRequest extends TradeRequest {

	/**
	 * Builds the request from received bytes. setSeqNo(718) matches the 718 that the no-arg
	 * constructor passes to super, so both forms carry the same number.
	 */
	public CancelEntrustRequest(byte[] data) {
		super(data);
		setSeqNo(718);
	}

	@Override
	public final void setClientId(String paramString) {
		// With no dataset the value is dropped silently. The column is declared first, and a row
		// is added only when the dataset has none, so all setters share that first row instead of
		// each adding one.
		if (dataset != null) {
			dataset.setBlank("client_id");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("client_id", paramString);
		}
	}

	@Override
	public final void setFundAccount(String paramString) {
		if (dataset != null) {
			dataset.setBlank("fund_account");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("fund_account", paramString);
		}
	}

	@Override
	public final void setOpEntrustWay(String paramString) {
		if (dataset != null) {
			dataset.setBlank("op_entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("op_entrust_way", paramString);
		}
	}

	@Override
	public final void setSessionNo(String paramString) {
		if (dataset != null) {
			dataset.setBlank("SessionNo");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("SessionNo", paramString);
		}
	}

	@Override
	public final String getErrorInfo() {
		// Returns an empty string rather than null when there is no dataset, so callers can test
		// for emptiness without a null check.
		if (dataset != null)
			return dataset.getString("error_info");
		return "";
	}

	public final void setCancelAmount(String paramString) {
		if (dataset != null) {
			dataset.setBlank("cancel_amount");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("cancel_amount", paramString);
		}
	}

	@Override
	public final void setOpStation(String paramString) {
		if (dataset != null) {
			dataset.setBlank("op_station");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("op_station", paramString);
		}
	}

	@Override
	public final void setPassword(String paramString) {
		if (dataset != null) {
			dataset.setBlank("password");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("password", paramString);
		}
	}

	public final void setOccurDate(String paramString) {
		if (dataset != null) {
			dataset.setBlank("occur_date");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("occur_date", paramString);
		}
	}

	@Override
	public final void setBranchNo(String paramString) {
		if (dataset != null) {
			dataset.setBlank("branch_no");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("branch_no", paramString);
		}
	}

	@Override
	public final void setEntrustSafety(String paramString) {
		if (dataset != null) {
			dataset.setBlank("entrust_safety");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("entrust_safety", paramString);
		}
	}

	public final void setSerialNo(String paramString) {
		if (dataset != null) {
			dataset.setBlank("serial_no");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("serial_no", paramString);
		}
	}

	public final String getSerialNo() {
		if (dataset != null)
			return dataset.getString("serial_no");
		return "";
	}

	public final String getCurrentAmount() {
		if (dataset != null)
			return dataset.getString("current_amount");
		return "";
	}

	public final String getEnableAmount() {
		if (dataset != null)
			return dataset.getString("enable_amount");
		return "";
	}

	/**
	 * Keep this at 718 to match the byte-array constructor.
	 */
	public CancelEntrustRequest() {
		super(718);
	}

}
