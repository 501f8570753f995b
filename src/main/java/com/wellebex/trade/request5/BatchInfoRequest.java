package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class BatchInfoRequest extends TradeRequest {
	/**
	 * setSeqNo(264) matches super(264) in the no-arg constructor.
	 */
	public BatchInfoRequest(byte[] data) {
		super(data);
		setSeqNo(264);
	}

	@Override
	public final void setClientId(String paramString) {
		// With no dataset nothing is written. Otherwise at most one row is added, and every setter
		// writes into it.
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

	/**
	 * batch_info is stored as a single string field in the shared row, like the other fields.
	 */
	public final void setBatchInfo(String paramString) {
		if (dataset != null) {
			dataset.setBlank("batch_info");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("batch_info", paramString);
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

	/**
	 * Both error getters return "" when there is no dataset.
	 */
	public final String getErrorCode() {
		if (dataset != null)
			return dataset.getString("error_code");
		return "";
	}

	public final String getErrorResult() {
		if (dataset != null)
			return dataset.getString("error_result");
		return "";
	}

	public BatchInfoRequest() {
		super(264);
	}
}
