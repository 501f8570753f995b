/*
 * Builds the request for function 240 (企业信用评级). Setters write entrust way, client, session,
 * station, password, branch, safety and corp_risk_level into the single row of the inherited
 * resultSet. getErrorInfo is the only reader and returns "" without a resultSet. Every setter is
 * skipped while resultSet is null. setRiskLevel is a second way into corp_risk_level.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * @功能　：企业信用评级
 * @功能号：240
 */
public final class CorpRiskRequest extends TradeRequest {

	public CorpRiskRequest(byte[] source) {
		// Wraps received bytes and then applies 240, matching the no-arg constructor.
		super(source);
		setSeqNo(240);
	}

	/**
	 * @设置　：委托方式
	 */
	public final void setEntrustWay(String entrustWay) {
		if (resultSet != null) {
			resultSet.setBlank("entrust_way");
			// A row is added only when none exists, so all setters share one row whatever their
			// call order.
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("entrust_way", entrustWay);
		}
	}

	/**
	 * @设置　：客户代码
	 */
	@Override
	public final void setClientId(String clientId) {
		if (resultSet != null) {
			resultSet.setBlank("client_id");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("client_id", clientId);
		}
	}

	/**
	 * @设置　：会话编号
	 */
	@Override
	public final void setSessionNo(String sessionNo) {
		if (resultSet != null) {
			resultSet.setBlank("session_no");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("session_no", sessionNo);
		}
	}

	/**
	 * @获取　：错误信息
	 */
	public final String getErrorInfo() {
		return resultSet != null ? resultSet.getString("error_info") : "";
	}

	/**
	 * @设置　：企业信用评级
	 */
	public final void setCorpRiskLevel(String corpRiskLevel) {
		if (resultSet != null) {
			resultSet.setBlank("corp_risk_level");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			// The value is written as given. This class does not check it against any list of
			// levels.
			resultSet.setString("corp_risk_level", corpRiskLevel);
		}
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

	public CorpRiskRequest() {
		// Passes 240 straight to the super constructor.
		super(240);
	}

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 风险等级 */
	public final void setRiskLevel(String value) {
		// Writes the same corp_risk_level column as setCorpRiskLevel. When both are called, the
		// later value is kept.
		setCorpRiskLevel(value);
	}
}
