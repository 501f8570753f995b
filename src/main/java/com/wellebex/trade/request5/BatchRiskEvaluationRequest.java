/*
 * Builds the request for function 28340 (批量风险测评). Setters write caller strings into one shared row
 * of the inherited resultSet. Getters read the result columns corp_risk_level, invest_advice,
 * total_score and error_info back by name. While resultSet is null every setter does nothing and
 * every getter returns an empty string, so values only land once the superclass has a resultSet.
 * Setters may run in any order, because whichever runs first creates the row that the rest reuse.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * @功能　：批量风险测评
 * @功能号：28340
 */
public final class BatchRiskEvaluationRequest extends TradeRequest {

	public BatchRiskEvaluationRequest(byte[] source) {
		// Wraps a received byte array. setSeqNo(28340) runs after super(source), so this path
		// carries the same 28340 as the no-arg constructor.
		super(source);
		setSeqNo(28340);
	}

	/**
	 * @设置　：委托方式
	 */
	public final void setEntrustWay(String entrustWay) {
		if (resultSet != null) {
			resultSet.setBlank("entrust_way");
			// A row is added only when the set is empty. For example, setClientId followed by
			// setPassword adds one row, and both columns go into it, because the second call
			// already sees a count of 1.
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
		// The "" fallback covers only a missing resultSet. What getString returns for an absent
		// column is decided by resultSet.
		return resultSet != null ? resultSet.getString("error_info") : "";
	}

	/**
	 * @设置　：批量风险测评项目
	 */
	public final void setBatchEntrustInfo(String batchEntrustInfo) {
		if (resultSet != null) {
			resultSet.setBlank("batch_entrust_info");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			// batch_entrust_info is stored as one string as given. Any structure inside it is
			// built by the caller.
			resultSet.setString("batch_entrust_info", batchEntrustInfo);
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

	/**
	 * @获取　：风险测评结果
	 */
	public final String getCorpRiskLevel() {
		return resultSet != null ? resultSet.getString("corp_risk_level") : "";
	}

	/**
	 * @获取　：投资建议
	 */
	public final String getInvestAdvice() {
		return resultSet != null ? resultSet.getString("invest_advice") : "";
	}

	/**
	 * @获取　：测评总分
	 */
	public final String getTotalScore() {
		return resultSet != null ? resultSet.getString("total_score") : "";
	}

	public BatchRiskEvaluationRequest() {
		// Passes the same 28340 to the super constructor instead of calling setSeqNo.
		super(28340);
	}

}
