/*
 * Builds the request for fund business function 7423 and reads its reply through the inherited
 * resultSet. The setters put client, account, session, fund code, fund company, business flag and
 * safety fields into one row of named columns. The getters read error_info, enable_flag and
 * risk_flag back. Each accessor first checks that resultSet is non-null; without it, setters
 * silently drop their value and getters return an empty string.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 7423	基金通用业务
 */
final public class FundBusinessRequest extends TradeRequest {

	/**
	 * Keyed construction passes the key up and then sets 7423 with setSeqNo; the default
	 * constructor hands 7423 directly to the superclass.
	 */
	public FundBusinessRequest(byte[] key) {
		super(key);
		setSeqNo(7423);
	}

	public FundBusinessRequest() {
		super(7423);
	}

	/**
	 * 客户代码
	 */
	@Override
	final public void setClientId( String clientId) {
		if( resultSet != null) {
			resultSet.setBlank("client_id");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("client_id", clientId);
		}
	}

	/**
	 * 客户资金帐号
	 */
	@Override
	final public void setFundAccount( String fundAccount) {
		if( resultSet != null) {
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
	 * 会话号
	 */
	@Override
	final public void setSessionNo( String sessionNo) {
		if( resultSet != null) {
			// The session column is named SessionNo in mixed case, unlike the snake-case keys
			// around it, so the exact spelling matters.
			resultSet.setBlank("SessionNo");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("SessionNo", sessionNo);
		}
	}

	/**
	 * 错误信息
	 */
	@Override
	final public String getName() {
		// getName here yields the error_info column of the reply, not a name field.
		return (resultSet != null) ? resultSet.getString("error_info") : "";
	}

	/**
	 * 基金业务类型
	 */
	final public void setBusinessFlag( String businessFlag) {
		// The business flag is written as an unchecked string; which values are accepted is not
		// enforced here.
		if( resultSet != null) {
			resultSet.setBlank("business_flag");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("business_flag", businessFlag);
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
	 * 基金代码
	 */
	final public void setFundCode( String fundCode) {
		if( resultSet != null) {
			resultSet.setBlank("fund_code");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("fund_code", fundCode);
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
	 * 委托安全标志
	 */
	@Override
	final public void setEntrustSafety( String entrustSafety) {
		if( resultSet != null) {
			resultSet.setBlank("entrust_safety");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("entrust_safety", entrustSafety);
		}
	}

	/**
	 * 基金公司
	 */
	final public void setFundCompany( String fundCompany) {
		if( resultSet != null) {
			resultSet.setBlank("fund_company");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("fund_company", fundCompany);
		}
	}

	/**
	 * 可用标志
	 */
	final public String getEnableFlag() {
		// enable_flag and risk_flag are returned as raw strings with no parsing, and both are
		// empty when there is no resultSet.
		return (resultSet != null) ? resultSet.getString("enable_flag") : "";
	}

	/**
	 * 风险标志
	 */
	final public String getRiskFlag() {
		return (resultSet != null) ? resultSet.getString("risk_flag") : "";
	}

}
