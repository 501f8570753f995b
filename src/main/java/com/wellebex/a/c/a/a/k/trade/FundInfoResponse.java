/*
 * Wraps function number 7413. Setters put client, account, session, station, password, branch,
 * entrust_safety and fund_code into the inherited resultSet, and eight getters read status, fund
 * code, company, charge type, name, risk level, risk level name and nav from it. Each getter
 * returns an empty string when resultSet is null and otherwise the column value as a string, so
 * numeric fields such as nav come back unparsed. Setters drop their value on a null resultSet and
 * add a row only to an empty set.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class FundInfoResponse extends TradeRequest {

	/**
	 * No setter in this class writes status; it is only read.
	 */
	public String getStatus() {
		if (resultSet != null) {
			return resultSet.getString("status");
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

	/**
	 * fund_code is the one field both written and read here, because setFundCode and getFundCode
	 * use the same column.
	 */
	public void setFundCode(String paramString) {
		if (resultSet == null)
			return;
		resultSet.setBlank("fund_code");
		if (resultSet.getRowCount() == 0) {
			resultSet.addRow();
		}
		resultSet.setString("fund_code", paramString);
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

	public String getFundCode() {
		if (resultSet != null) {
			return resultSet.getString("fund_code");
		} else {
			return "";
		}
	}

	public String getFundCompany() {
		if (resultSet != null) {
			return resultSet.getString("fund_company");
		} else {
			return "";
		}
	}

	public String getChargeType() {
		if (resultSet != null) {
			return resultSet.getString("charge_type");
		} else {
			return "";
		}
	}

	public String getFundName() {
		if (resultSet != null) {
			return resultSet.getString("fund_name");
		} else {
			return "";
		}
	}

	/**
	 * fund_risklevel and fund_risklevel_name are separate columns. This method returns the first
	 * as stored, with no lookup from it to the name.
	 */
	public String getFundRisklevel() {
		if (resultSet != null) {
			return resultSet.getString("fund_risklevel");
		} else {
			return "";
		}
	}

	public String getFundRisklevelName() {
		if (resultSet != null) {
			return resultSet.getString("fund_risklevel_name");
		} else {
			return "";
		}
	}

	/**
	 * nav is returned as text. Callers parsing it as a number must handle the empty string
	 * returned when resultSet is null.
	 */
	public String getNav() {
		if (resultSet != null) {
			return resultSet.getString("nav");
		} else {
			return "";
		}
	}

	/**
	 * 7413 must match the setSeqNo value in the packed-message constructor.
	 */
	public FundInfoResponse() {
		super(7413);
	}

	// Rebuilds the request from a packed message and restores its function id
	public FundInfoResponse(byte[] packedMessage) {
		super(packedMessage);
		setSeqNo(7413);
	}
	

}
