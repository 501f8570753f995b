/*
 * Builds the request for function 502 (流水号查询). Setters write client, fund account, operation way,
 * session, station, password, branch and safety into one row of the inherited resultSet. Getters
 * return serial_no and error_info. A null resultSet makes every setter a no-op and every getter
 * return "".
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * @功能　：流水号查询
 * @功能号：502
 */
public final class SerialNoRequest extends TradeRequest {

	public SerialNoRequest(byte[] source) {
		// Wraps received bytes and then applies 502, matching the no-arg constructor.
		super(source);
		setSeqNo(502);
	}

	/**
	 * @设置　：客户代码
	 */
	@Override
	public final void setClientId(String clientId) {
		if (resultSet != null) {
			resultSet.setBlank("client_id");
			// Only the first setter on an empty set adds a row, and later setters fill their
			// columns in that same row.
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("client_id", clientId);
		}
	}

	/**
	 * @设置　：资金帐号
	 */
	@Override
	public final void setFundAccount(String fundAccount) {
		if (resultSet != null) {
			resultSet.setBlank("fund_account");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("fund_account", fundAccount);
		}
	}

	/**
	 * @设置　：操作方式
	 */
	@Override
	public final void setOpEntrustWay(String opEntrustWay) {
		if (resultSet != null) {
			resultSet.setBlank("op_entrust_way");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("op_entrust_way", opEntrustWay);
		}
	}

	/**
	 * @设置　：会话编号
	 */
	@Override
	public final void setSessionNo(String sessionNo) {
		if (resultSet != null) {
			// The column key is "SessionNo", not the "session_no" that some other requests here
			// use. Anything reading this value must use this exact spelling.
			resultSet.setBlank("SessionNo");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("SessionNo", sessionNo);
		}
	}

	/**
	 * @获取　：错误信息
	 */
	public final String getErrorInfo() {
		return resultSet != null ? resultSet.getString("error_info") : "";
	}

	/**
	 * @设置　：操作站点
	 */
	@Override
	public final void setOpStation(String opStation) {
		if (resultSet != null) {
			resultSet.setBlank("op_station");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("op_station", opStation);
		}
	}

	/**
	 * @设置　：密码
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

	/**
	 * @设置　：分支机构
	 */
	@Override
	public final void setBranchNo(String branchNo) {
		if (resultSet != null) {
			resultSet.setBlank("branch_no");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("branch_no", branchNo);
		}
	}

	/**
	 * @设置　：安全级别
	 */
	@Override
	public final void setEntrustSafety(String entrustSafety) {
		if (resultSet != null) {
			resultSet.setBlank("entrust_safety");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("entrust_safety", entrustSafety);
		}
	}

	/**
	 * @获取　：流水号
	 */
	public final String getSerialNo() {
		// The serial number comes back as a String. It is "" when there is no resultSet.
		return resultSet != null ? resultSet.getString("serial_no") : "";
	}

	/**
	 * @构造函数
	 */
	public SerialNoRequest() {
		// Passes 502 to the super constructor.
		super(502);
	}

}
