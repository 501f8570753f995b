/*
 * Builds a message with function number 7425 that carries only the common session fields: client,
 * fund account, entrust way, session number, station, password, branch and entrust_safety. All
 * eight setters share one pattern. A null resultSet drops the value silently; otherwise setBlank
 * is called on the column, a row is added only if none exists, and setString stores the value.
 * getName reads back the error_info column, or an empty string when there is no result set.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class EntrustSafetyRequest extends TradeRequest {
	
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
		// The key is spelled SessionNo, not in snake_case like the other keys. Keep this exact
		// spelling when copying the setter, since every file here uses it.
		resultSet.setBlank("SessionNo");
		if (resultSet.getRowCount() == 0) {
			resultSet.addRow();
		}
		resultSet.setString("SessionNo", paramString);
	}

	@Override
	public String getName() {
		if (resultSet != null) {
			return resultSet.getString("error_info");
		} else {
			return "";
		}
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
	 * Uses 7425. The packed-message constructor sets the same number through setSeqNo, so both
	 * must be changed together.
	 */
	public EntrustSafetyRequest() {
		super(7425);
	}

	// Rebuilds the request from a packed message and restores its function id
	public EntrustSafetyRequest(byte[] packedMessage) {
		super(packedMessage);
		setSeqNo(7425);
	}

}
