package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * This class extends TradeRequest and uses one dataset both to write login inputs (passwords,
 * codes, content) and to read the returned account and alert fields.
 */
public final class LoginInfoResponse extends TradeRequest {
	/**
	 * setSeqNo(200) mirrors super(200) in the no-arg constructor, so change both together.
	 */
	public LoginInfoResponse(byte[] data) {
		super(data);
		setSeqNo(200);
	}

	public final String getLastOpStation() {
		// Every getter here returns "" rather than null when no dataset is attached.
		if (dataset != null)
			return dataset.getString("last_op_station");
		return "";
	}

	public final String getLoginDate() {
		if (dataset != null)
			return dataset.getString("login_date");
		return "";
	}

	public final String getLoginTime() {
		if (dataset != null)
			return dataset.getString("login_time");
		return "";
	}

	public final String getSysStatus() {
		if (dataset != null)
			return dataset.getString("sys_status");
		return "";
	}

	public final String getUserReserveMesg() {
		if (dataset != null)
			return dataset.getString("user_reserve_mesg");
		return "";
	}

	public final String getValidFlag() {
		if (dataset != null)
			return dataset.getString("valid_flag");
		return "";
	}

	public final String getRiskAlertInfo() {
		if (dataset != null)
			return dataset.getString("risk_alert_info");
		return "";
	}

	public final String getIdCardAlertInfo() {
		if (dataset != null)
			return dataset.getString("id_card_alert_info");
		return "";
	}

	@Override
	public final String getFundAccount() {
		if (dataset != null)
			return dataset.getString("fund_account");
		return "";
	}

	@Override
	public final void setOpEntrustWay(String paramString) {
		if (dataset != null) {
			// All setters follow the same steps: drop the value when there is no dataset, declare
			// the column, add a row only if the dataset is empty, then write. A second setter
			// therefore writes into the row the first one created.
			dataset.setBlank("op_entrust_way");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("op_entrust_way", paramString);
		}
	}

	@Override
	public final String getUserCode() {
		// These keys are mixed case (UserCode, SessionNo, UserParam1 to UserParam3), unlike the
		// snake_case keys elsewhere, and must be spelled exactly as they are here.
		if (dataset != null)
			return dataset.getString("UserCode");
		return "";
	}

	@Override
	public final String getSessionNo() {
		if (dataset != null)
			return dataset.getString("SessionNo");
		return "";
	}

	@Override
	public final String getErrorInfo() {
		if (dataset != null)
			return dataset.getString("error_info");
		return "";
	}

	@Override
	public final String getUserParam1() {
		if (dataset != null)
			return dataset.getString("UserParam1");
		return "";
	}

	@Override
	public final String getUserParam2() {
		if (dataset != null)
			return dataset.getString("UserParam2");
		return "";
	}

	public final void setAccountContent(String paramString) {
		if (dataset != null) {
			dataset.setBlank("account_content");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("account_content", paramString);
		}
	}

	@Override
	public final String getUserParam3() {
		if (dataset != null)
			return dataset.getString("UserParam3");
		return "";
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

	/**
	 * This writes "commpassword", while setCommPwd writes "comm_pwd". They are separate columns,
	 * so setting one leaves the other unset.
	 */
	public final void setCommpassword(String paramString) {
		if (dataset != null) {
			dataset.setBlank("commpassword");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("commpassword", paramString);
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
	public final String getClientId() {
		if (dataset != null)
			return dataset.getString("client_id");
		return "";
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

	public final void setCommPwd(String paramString) {
		if (dataset != null) {
			dataset.setBlank("comm_pwd");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("comm_pwd", paramString);
		}
	}

	public final void setContentType(String paramString) {
		if (dataset != null) {
			dataset.setBlank("content_type");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("content_type", paramString);
		}
	}

	public final void setDynPwd(String paramString) {
		if (dataset != null) {
			dataset.setBlank("dyn_pwd");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("dyn_pwd", paramString);
		}
	}

	public final void setInputContent(String paramString) {
		if (dataset != null) {
			dataset.setBlank("input_content");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("input_content", paramString);
		}
	}

	public final void setMobCkCode(String paramString) {
		if (dataset != null) {
			dataset.setBlank("mob_ck_code");
			if (dataset.getRowCount() == 0)
				dataset.addRow();
			dataset.setString("mob_ck_code", paramString);
		}
	}

	public final String getAlertInfo() {
		if (dataset != null)
			return dataset.getString("alert_info");
		return "";
	}

	/**
	 * This reads the same branch_no column that setBranchNo writes.
	 */
	public final String getBranchNo() {
		if (dataset != null)
			return dataset.getString("branch_no");
		return "";
	}

	public final String getCorpEndDate() {
		if (dataset != null)
			return dataset.getString("corp_end_date");
		return "";
	}

	public final String getCorpRiskLevel() {
		if (dataset != null)
			return dataset.getString("corp_risk_level");
		return "";
	}

	public final String getCorpRisklevelName() {
		if (dataset != null)
			return dataset.getString("corp_risklevel_name");
		return "";
	}

	public final String getLastLoginRegion() {
		if (dataset != null)
			return dataset.getString("last_login_region");
		return "";
	}

	public final String getLastMacAddr() {
		if (dataset != null)
			return dataset.getString("last_mac_addr");
		return "";
	}

	/**
	 * Keep this at 200 to match the byte-array constructor.
	 */
	public LoginInfoResponse() {
		super(200);
	}

}
