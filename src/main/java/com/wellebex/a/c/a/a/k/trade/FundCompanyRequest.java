/*
 * Builds trade request 7417: setters write client, account, session and credential fields into the
 * inherited resultSet, and two getters read fund_company and exchange_name back. Setters do
 * nothing while resultSet is null and add a row only when the set has none. Fields set in any
 * order therefore end up in one row.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class FundCompanyRequest extends TradeRequest {

	/**
	 * Sets 7417 after super(data), matching the code the no-arg constructor hands to super.
	 */
	public FundCompanyRequest(byte[] data) {
		super(data);
		setSeqNo(7417);
	}

	public FundCompanyRequest() {
		super(7417);
	}

	/** 客户编号 **/
	@Override
	public final void setClientId(String clientId) {
		if (resultSet != null) {
			resultSet.setBlank("client_id");

			// Only the first setter call on an empty set adds a row; a count of 1 or more skips
			// addRow.
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("client_id", clientId);
		}
	}

	/** 基金公司 **/
	public final String getFundCompany() {
		// Reads fund_company from resultSet, and yields an empty string, not null, when resultSet
		// is null.
		if (resultSet != null) {
			return resultSet.getString("fund_company");
		} else {
			return "";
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

	/** 交易所名称 **/
	public final String getExchangeName() {
		// Same null rule as getFundCompany, for the exchange_name column.
		if (resultSet != null) {
			return resultSet.getString("exchange_name");
		} else {
			return "";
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

	/** 密码凭证 **/
	@Override
	public final void setEntrustSafety(String entrustSafety) {
		// setBlank runs on every call, before the row check, even when the row already exists.
		if (resultSet != null) {
			resultSet.setBlank("entrust_safety");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("entrust_safety", entrustSafety);
		}
	}
}
