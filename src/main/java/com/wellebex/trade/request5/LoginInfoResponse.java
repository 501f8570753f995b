/*
 * Carries a login exchange under sequence number 200 on one inherited resultSet. Setters write the
 * credentials and client details that are sent. Getters read login result columns such as dates,
 * risk levels, alert texts and the last login station. Setters call setBlank on their column, add
 * a row only when the set is empty, then store the string; with a null resultSet they do nothing
 * and getters return an empty string. The later alias methods forward to those setters and getters
 * under the caller's names, and a few of them write columns that no earlier method touches.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class LoginInfoResponse extends TradeRequest {
	public LoginInfoResponse(byte[] data) {
		super(data);
		// Set after super(data), so a parsed message gets the same 200 that the no-arg constructor
		// passes to super.
		setSeqNo(200);
	}

	public final String getLastOpStation() {
		if (resultSet != null)
			return resultSet.getString("last_op_station");
		return "";
	}

	public final String getLoginDate() {
		if (resultSet != null)
			return resultSet.getString("login_date");
		return "";
	}

	public final String getLoginTime() {
		if (resultSet != null)
			return resultSet.getString("login_time");
		return "";
	}

	public final String getSysStatus() {
		if (resultSet != null)
			return resultSet.getString("sys_status");
		return "";
	}

	/**
	 * Reads user_reserve_mesg, the column that setUserReserveMesg writes further down.
	 */
	public final String getUserReserveMesg() {
		if (resultSet != null)
			return resultSet.getString("user_reserve_mesg");
		return "";
	}

	public final String getValidFlag() {
		if (resultSet != null)
			return resultSet.getString("valid_flag");
		return "";
	}

	public final String getRiskAlertInfo() {
		if (resultSet != null)
			return resultSet.getString("risk_alert_info");
		return "";
	}

	public final String getIdCardAlertInfo() {
		if (resultSet != null)
			return resultSet.getString("id_card_alert_info");
		return "";
	}

	/**
	 * Reads fund_account; this class defines no fund_account setter, so the value is whatever the
	 * inherited resultSet holds in that column.
	 */
	@Override
	public final String getFundAccount() {
		if (resultSet != null)
			return resultSet.getString("fund_account");
		return "";
	}

	@Override
	public final void setOpEntrustWay(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("op_entrust_way");
			// A row is added only when getRowCount is 0, so the first setter called on an empty
			// set creates a row and later setters add none.
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("op_entrust_way", paramString);
		}
	}

	@Override
	public final String getUserCode() {
		// UserCode is spelled in mixed case, as are SessionNo and UserParam1 to UserParam3, unlike
		// the other snake_case columns.
		if (resultSet != null)
			return resultSet.getString("UserCode");
		return "";
	}

	@Override
	public final String getSessionNo() {
		if (resultSet != null)
			return resultSet.getString("SessionNo");
		return "";
	}

	public final String getErrorInfo() {
		if (resultSet != null)
			return resultSet.getString("error_info");
		return "";
	}

	@Override
	public final String getUserParam1() {
		if (resultSet != null)
			return resultSet.getString("UserParam1");
		return "";
	}

	@Override
	public final String getUserParam2() {
		if (resultSet != null)
			return resultSet.getString("UserParam2");
		return "";
	}

	public final void setAccountContent(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("account_content");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("account_content", paramString);
		}
	}

	@Override
	public final String getUserParam3() {
		if (resultSet != null)
			return resultSet.getString("UserParam3");
		return "";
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

	/**
	 * Writes commpassword; setCommPwd below writes a separate comm_pwd column, so setting one
	 * leaves the other unchanged.
	 */
	public final void setCommpassword(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("commpassword");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("commpassword", paramString);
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
	public final String getClientId() {
		if (resultSet != null)
			return resultSet.getString("client_id");
		return "";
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

	public final void setCommPwd(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("comm_pwd");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("comm_pwd", paramString);
		}
	}

	public final void setContentType(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("content_type");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("content_type", paramString);
		}
	}

	public final void setDynPwd(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("dyn_pwd");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("dyn_pwd", paramString);
		}
	}

	public final void setInputContent(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("input_content");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("input_content", paramString);
		}
	}

	public final void setMobCkCode(String paramString) {
		if (resultSet != null) {
			resultSet.setBlank("mob_ck_code");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("mob_ck_code", paramString);
		}
	}

	/**
	 * Reads alert_info; getAlertMessage returns this same value.
	 */
	public final String getAlertInfo() {
		if (resultSet != null)
			return resultSet.getString("alert_info");
		return "";
	}

	/**
	 * Reads branch_no, the column that setBranchNo and setFuncId write.
	 */
	public final String getBranchNo() {
		if (resultSet != null)
			return resultSet.getString("branch_no");
		return "";
	}

	public final String getCorpEndDate() {
		if (resultSet != null)
			return resultSet.getString("corp_end_date");
		return "";
	}

	public final String getCorpRiskLevel() {
		if (resultSet != null)
			return resultSet.getString("corp_risk_level");
		return "";
	}

	public final String getCorpRisklevelName() {
		if (resultSet != null)
			return resultSet.getString("corp_risklevel_name");
		return "";
	}

	public final String getLastLoginRegion() {
		if (resultSet != null)
			return resultSet.getString("last_login_region");
		return "";
	}

	public final String getLastMacAddr() {
		if (resultSet != null)
			return resultSet.getString("last_mac_addr");
		return "";
	}

	/**
	 * No-arg form for a new message; it passes 200 to TradeRequest.
	 */
	public LoginInfoResponse() {
		super(200);
	}

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 登录账号 */
	public final void setAccount(String value) {
		// account_content receives the login account, and setAccountType and setSubType fill
		// input_content and content_type alongside it.
		setAccountContent(value);
	}

	/** 账号类别 */
	public final void setAccountType(String value) {
		setInputContent(value);
	}

	/** 账号子类别 */
	public final void setSubType(String value) {
		setContentType(value);
	}

	/** 终端信息 */
	public final void setClientInfo(String value) {
		// setClientInfo and setOpStation write the same op_station column, so they are two names
		// for one field.
		setOpStation(value);
	}

	/** 资产属性（交易类别） */
	public final void setCode(String value) {
		// Writes asset_prop, a column that no other method in the class touches, using the same
		// setBlank, addRow and setString order as the setters above.
		if (resultSet != null) {
			resultSet.setBlank("asset_prop");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("asset_prop", value);
		}
	}

	/** 通讯密码 */
	public final void setCommPassword(String value) {
		// Forwards to commpassword, while setSafetyPassword forwards to comm_pwd, so the two
		// aliases feed different columns.
		setCommpassword(value);
	}

	/** 安全密码（通讯密码） */
	public final void setSafetyPassword(String value) {
		setCommPwd(value);
	}

	/** 动态口令 */
	public final void setDynamicPassword(String value) {
		setDynPwd(value);
	}

	/** 短信验证码 */
	public final void setSmsCode(String value) {
		setMobCkCode(value);
	}

	/** 安全方式 */
	public final void setSafetyType(String value) {
		// Stores the safety type in entrust_safety through the overridden setter.
		setEntrustSafety(value);
	}

	/** 账户名称 */
	public final void setAccountName(String value) {
		if (resultSet != null) {
			resultSet.setBlank("account_name");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("account_name", value);
		}
	}

	/** 预留信息 */
	public final void setUserReserveMesg(String value) {
		// Writes the user_reserve_mesg column that getUserReserveMesg reads.
		if (resultSet != null) {
			resultSet.setBlank("user_reserve_mesg");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("user_reserve_mesg", value);
		}
	}

	/** 手机号码 */
	public final void setUserTelephone(String value) {
		// The phone number goes to mobile_tel, not to a column named after the method.
		if (resultSet != null) {
			resultSet.setBlank("mobile_tel");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("mobile_tel", value);
		}
	}

	/** 提示信息 */
	public final String getAlertMessage() {
		// Each of these alias getters returns what its target returns, including the empty string
		// when resultSet is null.
		return getAlertInfo();
	}

	/** 风险提示 */
	public final String getRiskMessage() {
		return getRiskAlertInfo();
	}

	/** 证件提示 */
	public final String getNoticeMessage() {
		return getIdCardAlertInfo();
	}

	/** 风险测评有效标志 */
	public final String getRiskValidFlag() {
		// getRiskValidFlag reads valid_flag, while getCorpValidFlag below reads the separate
		// corp_valid_flag column.
		return getValidFlag();
	}

	/** 风险等级名称 */
	public final String getCorpRiskLevelName() {
		// Forwards to getCorpRisklevelName, which reads corp_risklevel_name; the two method names
		// differ only in letter case.
		return getCorpRisklevelName();
	}

	/** 风险测评是否有效 */
	public final String getCorpValidFlag() {
		if (resultSet != null) {
			return resultSet.getString("corp_valid_flag");
		}
		return "";
	}

	/** 上次登录IP */
	public final String getLastOpIp() {
		// Reads last_op_ip, which is separate from the last_op_station column read by
		// getLastOpStation.
		if (resultSet != null) {
			return resultSet.getString("last_op_ip");
		}
		return "";
	}

	/** 附加信息 */
	public final String getExtraInfo() {
		if (resultSet != null) {
			return resultSet.getString("extra_info");
		}
		return "";
	}

	/** 营业部代码 */
	public final void setFuncId(String value) {
		// Writes branch_no through setBranchNo, so setFuncId and setBranchNo set the same field.
		setBranchNo(value);
	}
}
