/*
 * Builds a query message with function number 7411. The setters fill client, account, session and
 * security fields into the inherited resultSet, and the two getters read fund_account and
 * fund_code back from that same set. setFundAccount and getFundAccount share the fund_account
 * column, so both act on whatever row the set currently holds.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class FundAccountQueryRequest extends TradeRequest {

	/**
	 * Returns an empty string when resultSet is null, otherwise whatever resultSet.getString
	 * yields for fund_account.
	 */
	@Override
	public String getFundAccount() {
		if (resultSet != null) {
			return resultSet.getString("fund_account");
		} else {
			return "";
		}
	}

	@Override
	public void setClientId(String paramString) {
		if (resultSet == null)
			return;
		resultSet.setBlank("client_id");
		if (resultSet.getRowCount() == 0) {
			resultSet.addRow();
		}
		resultSet.setString("client_id", paramString);
	}
	
	@Override
	public void setFundAccount(String paramString) {
		if (resultSet == null)
			return;
		// setBlank runs before the row check, so it is called even on a set that has no rows yet.
		resultSet.setBlank("fund_account");
		if (resultSet.getRowCount() == 0) {
			resultSet.addRow();
		}
		resultSet.setString("fund_account", paramString);
	}

	@Override
	public void setOpEntrustWay(String paramString) {
		if (resultSet == null)
			return;
		resultSet.setBlank("op_entrust_way");
		if (resultSet.getRowCount() == 0) {
			resultSet.addRow();
		}
		resultSet.setString("op_entrust_way", paramString);
	}

	@Override
	public void setSessionNo(String paramString) {
		if (resultSet == null)
			return;
		resultSet.setBlank("SessionNo");
		if (resultSet.getRowCount() == 0) {
			resultSet.addRow();
		}
		resultSet.setString("SessionNo", paramString);
	}

	@Override
	public void setOpStation(String opStation) {
		if (resultSet == null)
			return;
		resultSet.setBlank("op_station");
		if (resultSet.getRowCount() == 0) {
			resultSet.addRow();
		}
		resultSet.setString("op_station", opStation);
	}

	@Override
	public void setPassword(String password) {
		if (resultSet == null)
			return;
		resultSet.setBlank("password");
		if (resultSet.getRowCount() == 0) {
			resultSet.addRow();
		}
		resultSet.setString("password", password);
	}


	@Override
	public void setBranchNo(String paramString) {
		if (resultSet == null)
			return;
		resultSet.setBlank("branch_no");
		if (resultSet.getRowCount() == 0) {
			resultSet.addRow();
		}
		resultSet.setString("branch_no", paramString);
	}

	@Override
	public void setEntrustSafety(String paramString) {
		if (resultSet == null)
			return;
		resultSet.setBlank("entrust_safety");
		if (resultSet.getRowCount() == 0) {
			resultSet.addRow();
		}
		resultSet.setString("entrust_safety", paramString);
	}

	/**
	 * No setter in this class writes fund_code, so the value comes only from data already in
	 * resultSet, such as a packed message.
	 */
	public String getFundCode() {
		if (resultSet != null) {
			return resultSet.getString("fund_code");
		} else {
			return "";
		}
	}

	/**
	 * 7411 must match the setSeqNo value in the packed-message constructor.
	 */
	public FundAccountQueryRequest() {
		super(7411);
	}

	// Rebuilds the request from a packed message and restores its function id
	public FundAccountQueryRequest(byte[] packedMessage) {
		super(packedMessage);
		setSeqNo(7411);
	}
	

}
