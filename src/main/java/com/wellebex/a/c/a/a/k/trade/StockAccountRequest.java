/*
 * Builds trade request 7414: setters write client, account, fund company, session and credential
 * fields into the inherited resultSet, while getters read fund_account, trans_account and
 * stock_account back as strings. Each setter does nothing while resultSet is null and adds a row
 * only when the set has none. Each getter returns an empty string instead of null in that case.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class StockAccountRequest extends TradeRequest {

	/**
	 * Sets 7414 after super(data), matching the no-arg constructor's code.
	 */
	public StockAccountRequest(byte[] data) {
		super(data);
		setSeqNo(7414);
	}

	public StockAccountRequest() {
		super(7414);
	}

	/** 基金账号 **/
	@Override
	public final String getFundAccount() {
		// Reads the same fund_account column that setFundAccount writes in this class.
		if (resultSet != null) {
			return resultSet.getString("fund_account");
		} else {
			return "";
		}
	}

	/** 客户编号 **/
	@Override
	public final void setClientId(String clientId) {
		if (resultSet != null) {
			resultSet.setBlank("client_id");

			// Example: the first setter on an empty set adds row 1; later setters see a count of 1
			// and skip addRow, so the set keeps one row.
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("client_id", clientId);
		}
	}

	/** 基金账号 **/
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

	/** 委托方式 **/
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

	/** 操作站点 **/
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

	/** 会话编号 **/
	@Override
	public final void setSessionNo(String sessionNo) {
		if (resultSet != null) {
			resultSet.setBlank("SessionNo");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("SessionNo", sessionNo);
		}
	}

	/** 基金公司 **/
	public final void setFundCompany(String fundCompany) {
		// fund_company is an input here, while FundCompanyRequest only reads that column back.
		if (resultSet != null) {
			resultSet.setBlank("fund_company");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("fund_company", fundCompany);
		}
	}

	/** 过户帐号 **/
	public final String getTransAccount() {
		// Returns trans_account as stored, or an empty string when resultSet is null.
		if (resultSet != null) {
			return resultSet.getString("trans_account");
		} else {
			return "";
		}
	}

	/** 操作密码 **/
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

	/** 操作分支 **/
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

	/** 股东代码 **/
	public final String getStockAccount() {
		// Same rule for stock_account, the column MergeRequest writes through its setter.
		if (resultSet != null) {
			return resultSet.getString("stock_account");
		} else {
			return "";
		}
	}

	/** 密码凭证 **/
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
}
