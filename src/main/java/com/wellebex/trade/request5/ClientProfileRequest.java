/*
 * Requests a client profile. Setters place fund account, entrust way, station, password and branch
 * into the inherited resultSet. Getters read profile columns such as client name, address, ID,
 * email, phone, zipcode, nationality and occupation. Every getter returns an empty string when
 * resultSet is null, and every setter then does nothing. getName reads the error_info column
 * rather than a name, getPostCode forwards to getZipcode, and both constructors use 415.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 客户资料
 */
public final class ClientProfileRequest extends TradeRequest {

	public ClientProfileRequest(byte[] datasetByte) {
		super(datasetByte);
		// This runs after super(datasetByte), so 415 is the last sequence number written.
		this.setSeqNo(415);
	}

	public ClientProfileRequest() {
		super(415);
	}

	/***
	 * 机构性质
	 */
	public final String getOrganProp() {
		if (resultSet != null) {
			return resultSet.getString("organ_prop");
		}
		// Returns an empty string, not null, when there is no resultSet; the same rule holds for
		// every getter in this class.
		return "";
	}

	/***
	 * 风险信息
	 */
	public final String getRiskInfo() {
		if (resultSet != null) {
			return resultSet.getString("risk_info");
		}
		return "";
	}

	/***
	  邮编
	 */
	public final String getZipcode() {
		if (resultSet != null) {
			return resultSet.getString("zipcode");
		}
		return "";
	}

	/***
	 * 资金账号
	 */
	@Override
	public final void setFundAccount(String fund_account) {
		if (resultSet != null) {
			resultSet.setBlank("fund_account");
			// Adds a row only if the set has none, so the setters share the first row rather than
			// each appending one.
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("fund_account", fund_account);
		}
	}

	/***
	 * 操作方式
	 */
	@Override
	public final void setOpEntrustWay(String op_entrust_way) {
		if (resultSet != null) {
			resultSet.setBlank("op_entrust_way");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("op_entrust_way", op_entrust_way);
		}
	}

	/***
	 * 委托站点
	 */
	@Override
	public final void setOpStation(String op_station) {
		if (resultSet != null) {
			resultSet.setBlank("op_station");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("op_station", op_station);
		}
	}

	/***
	 * 密码
	 */
	@Override
	public final void setPassword(String password) {
		if (resultSet != null) {
			resultSet.setBlank("password");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("password", password);
		}
	}

	/***
	 * 营业部代码
	 */
	@Override
	public final void setBranchNo(String branch_no) {
		if (resultSet != null) {
			resultSet.setBlank("branch_no");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("branch_no", branch_no);
		}
	}

	/***
	 * 错误描述
	 */
	@Override
	public final String getName() {
		// Despite the method name, this returns the error_info column. A caller who wants the
		// client's name must use getClientName.
		if (resultSet != null) {
			return resultSet.getString("error_info");
		}
		return "";
	}

	/***
	 * 账号数据
	 */
	public final String getAccountData() {
		if (resultSet != null) {
			return resultSet.getString("account_data");
		}
		return "";
	}

	/***
	 * 地址
	 */
	public final String getAddress() {
		if (resultSet != null) {
			return resultSet.getString("address");
		}
		return "";
	}

	/***
	 * 客户名称
	 */
	public final String getClientName() {
		if (resultSet != null) {
			return resultSet.getString("client_name");
		}
		return "";
	}

	/***
	  邮箱
	 */
	public final String getEmail() {
		if (resultSet != null) {
			// The column key is e_mail, with an underscore, although the method name has none.
			return resultSet.getString("e_mail");
		}
		return "";
	}

	/***
	 * 证件类别
	 */
	public final String getIdKind() {
		if (resultSet != null) {
			return resultSet.getString("id_kind");
		}
		return "";
	}

	/***
	 * 证件号码
	 */
	public final String getIdNo() {
		if (resultSet != null) {
			return resultSet.getString("id_no");
		}
		return "";
	}

	/***
	  手机号码
	 */
	public final String getMobiletelephone() {
		if (resultSet != null) {
			return resultSet.getString("mobiletelephone");
		}
		return "";
	}

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 国籍 */
	public final String getNationality() {
		// Reads its own nationality column; unlike getPostCode, it does not forward to another
		// getter.
		if (resultSet != null) {
			return resultSet.getString("nationality");
		}
		return "";
	}

	/** 职业 */
	public final String getOccupation() {
		if (resultSet != null) {
			return resultSet.getString("occupation");
		}
		return "";
	}

	/** 邮编 */
	public final String getPostCode() {
		// Forwards to getZipcode, so both methods return the zipcode column.
		return getZipcode();
	}
}
