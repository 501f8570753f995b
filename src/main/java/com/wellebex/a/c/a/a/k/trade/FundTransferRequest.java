/*
 * Builds the request for function number 7402 and reads its reply through the inherited resultSet.
 * The setters write client, account, session, amount, charge type, dividend flag, fund code, fund
 * company and risk flag into named columns of a single row. The one reply value read besides
 * error_info is serial_no. Every setter follows the same steps: skip when resultSet is null, call
 * setBlank on the column, add a row if the count is zero, then store the string.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 功能号 7402
 */
final public class FundTransferRequest extends TradeRequest {

	/**
	 * The key is passed to the superclass and 7402 is then set with setSeqNo; the no-argument
	 * constructor passes 7402 to the superclass directly.
	 */
	public FundTransferRequest(byte[] key) {
		super(key);
		setSeqNo(7402);
	}

	public FundTransferRequest() {
		super(7402);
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
			// The column key is SessionNo in mixed case; other keys use snake case.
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
		// Returns the reply's error_info column under the name getName.
		return (resultSet != null) ? resultSet.getString("error_info") : "";
	}

	/**
	 * 金额
	 */
	final public void setBalance( String balance) {
		// The amount is stored exactly as the caller formats it; nothing here checks that it is
		// numeric or positive.
		if( resultSet != null) {
			resultSet.setBlank("balance");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("balance", balance);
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
	 * 收费方式
	 */
	final public void setChargeType( String chargeType) {
		// The charge type string is written unchanged, and calling the setter again writes over
		// the same column in the existing row.
		if( resultSet != null) {
			resultSet.setBlank("charge_type");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("charge_type", chargeType);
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
	 * 分红标志
	 */
	final public void setDividendFlag( String dividendFlag) {
		if( resultSet != null) {
			resultSet.setBlank("dividend_flag");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("dividend_flag", dividendFlag);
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
	 * 风险标志
	 */
	final public void setRiskFlag( String riskFlag) {
		// Here risk_flag is sent as a request field, while FundBusinessRequest reads a risk_flag
		// column from its reply.
		if( resultSet != null) {
			resultSet.setBlank("risk_flag");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("risk_flag", riskFlag);
		}
	}

	/**
	 * 流水号
	 */
	final public String getSerialNo() {
		// serial_no is read from the reply and returns an empty string when there is no resultSet.
		return (resultSet != null) ? resultSet.getString("serial_no") : "";
	}

}
