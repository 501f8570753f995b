/*
 * Builds the risk questionnaire request for function 28339. Setters write client, fund account,
 * operation way, session, organ flag, station, password, branch and safety into one row of the
 * inherited resultSet. Getters read the question and choice columns from it. While resultSet is
 * null every setter is skipped and every getter returns "". The block after the no-arg constructor
 * adds other names for existing columns: two getters for question_text, two for choice_score, one
 * each for question_choice and choice_text, and one setter for organ_flag.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * @功能　：风险测评问卷
 * @功能号：28339
 */
public final class RiskQuestionnaireRequest extends TradeRequest {

	public RiskQuestionnaireRequest(byte[] source) {
		// Wraps received bytes and then applies 28339, the number the no-arg constructor also
		// uses.
		super(source);
		setSeqNo(28339);
	}

	/**
	 * @设置　：客户代码
	 */
	@Override
	public final void setClientId(String clientId) {
		if (resultSet != null) {
			resultSet.setBlank("client_id");
			// The row is added only when the set is empty, so every setter writes into that one
			// row.
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("client_id", clientId);
		}
	}

	/**
	 * @设置　：资金账号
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
			resultSet.setBlank("session_no");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("session_no", sessionNo);
		}
	}

	/**
	 * @设置　：机构标记
	 */
	public final void setOrganFlag(String organFlag) {
		if (resultSet != null) {
			resultSet.setBlank("organ_flag");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			// Also reachable through setRequestKind. Whichever of the two runs last sets the
			// value.
			resultSet.setString("organ_flag", organFlag);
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
	 * @获取　：选择分值
	 */
	public final String getChoiceScore() {
		// The score comes back as a String, and a caller doing arithmetic must parse it.
		return resultSet != null ? resultSet.getString("choice_score") : "";
	}

	/**
	 * @获取　：选择题内容
	 */
	public final String getChoiceText() {
		return resultSet != null ? resultSet.getString("choice_text") : "";
	}

	/**
	 * @获取　：问题选项
	 */
	public final String getQuestionChoice() {
		return resultSet != null ? resultSet.getString("question_choice") : "";
	}

	/**
	 * @获取　：问题分类
	 */
	public final String getQuestionKind() {
		return resultSet != null ? resultSet.getString("question_kind") : "";
	}

	/**
	 * @获取　：问题编号
	 */
	public final String getQuestionNo() {
		// Each getter reads one column by name, and none of them moves between rows. Reading more
		// than one question needs row handling outside these methods.
		return resultSet != null ? resultSet.getString("question_no") : "";
	}

	/**
	 * @获取　：问题条目
	 */
	public final String getQuestionText() {
		return resultSet != null ? resultSet.getString("question_text") : "";
	}

	public RiskQuestionnaireRequest() {
		// Passes 28339 to the super constructor.
		super(28339);
	}

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 题目 */
	public final String getQuestionTitle() {
		// Returns question_text, the same as getQuestionContent.
		return getQuestionText();
	}

	public final String getQuestionContent() {
		// Identical to getQuestionTitle, since both return getQuestionText.
		return getQuestionText();
	}

	/** 选项编号 */
	public final String getOptionNo() {
		// Reads question_choice.
		return getQuestionChoice();
	}

	/** 选项内容 */
	public final String getOptionContent() {
		// Reads choice_text.
		return getChoiceText();
	}

	/** 选项分值 */
	public final String getOptionScore() {
		// Reads choice_score, the same as getOptionValue.
		return getChoiceScore();
	}

	public final String getOptionValue() {
		// Same column as getOptionScore.
		return getChoiceScore();
	}

	/** 问卷类别（机构标志） */
	public final void setRequestKind(String value) {
		// Forwards to setOrganFlag, so the organ_flag column is written.
		setOrganFlag(value);
	}
}
