/*
 * Builds the request for function number 28307 and reads its reply through the inherited
 * resultSet. Setters write request fields into named columns; getters read reply columns such as
 * the client risk level, remark and total score. With no resultSet, every setter does nothing and
 * every getter returns an empty string. All setters mark the column with setBlank, add a row only
 * when the set has none, then write the value, so successive setters fill the same row.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 功能号 28307
 */
final public class FundAccountInfo extends TradeRequest {

	/**
	 * The key goes to the superclass and the function number is applied afterwards by setSeqNo;
	 * the no-argument form passes 28307 straight to the superclass instead.
	 */
	public FundAccountInfo(byte[] key) {
		super(key);
		setSeqNo(28307);
	}

	public FundAccountInfo() {
		super(28307);
	}

	/**
	 * 客户资金帐号
	 */
	@Override
	final public String getFundAccount() {
		return (resultSet != null) ? resultSet.getString("fund_account") : "";
	}

	/**
	 * 客户资金帐号
	 */
	@Override
	final public void setFundAccount( String fundAccount) {
		if( resultSet != null) {
			// setBlank runs before the row check, so the column is named even while the set is
			// still empty; addRow fires only at a count of zero, keeping later setters on the same
			// row.
			resultSet.setBlank("fund_account");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("fund_account", fundAccount);
		}
	}

	/**
	 * 委托方式
	 */
	@Override
	final public void setOpEntrustWay( String opEntrustWay) {
		if( resultSet != null) {
			resultSet.setBlank("op_entrust_way");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("op_entrust_way", opEntrustWay);
		}
	}

	/**
	 * 错误信息
	 */
	@Override
	final public String getName() {
		// Overridden to return the error_info column, so this getName gives the reply's error
		// text.
		return (resultSet != null) ? resultSet.getString("error_info") : "";
	}

	/**
	 * 委托批次信息
	 */
	final public void setCommBatchEntrustInfo( String batchEntrustInfo) {
		if( resultSet != null) {
			// This column key is the mixed-case CommBatchEntrustInfo, not snake case like the
			// others, and must be matched exactly.
			resultSet.setBlank("CommBatchEntrustInfo");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("CommBatchEntrustInfo", batchEntrustInfo);
		}
	}

	/**
	 * 委托站点
	 */
	@Override
	final public void setOpStation( String opStation) {
		if( resultSet != null) {
			resultSet.setBlank("op_station");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("op_station", opStation);
		}
	}

	/**
	 * 密码
	 */
	@Override
	final public void setPassword( String password) {
		if( resultSet != null) {
			resultSet.setBlank("password");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("password", password);
		}
	}

	/**
	 * 机构标志
	 */
	final public void setOrganFlag( String organFlag) {
		if( resultSet != null) {
			resultSet.setBlank("organ_flag");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("organ_flag", organFlag);
		}
	}

	/**
	 * 营业部代码
	 */
	@Override
	final public void setBranchNo( String branchNo) {
		if( resultSet != null) {
			resultSet.setBlank("branch_no");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("branch_no", branchNo);
		}
	}

	/**
	 * 客户风险级别
	 */
	final public String getClientRiskLevel() {
		return (resultSet != null) ? resultSet.getString("client_risklevel") : "";
	}

	/**
	 * 客户风险级别名称
	 */
	final public String getClientRiskLevelName() {
		return (resultSet != null) ? resultSet.getString("client_risklevel_name") : "";
	}

	/**
	 * 备注
	 */
	final public String getRemark() {
		return (resultSet != null) ? resultSet.getString("remark") : "";
	}

	/**
	 * 综合得分
	 */
	final public String getTotalScore() {
		return (resultSet != null) ? resultSet.getString("total_score") : "";
	}

}
