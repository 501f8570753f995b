/*
 * Builds a trade message with function number 7401 by writing string fields such as fund code,
 * dividend flag, balance and charge type into the inherited resultSet, and reads error_info and
 * serial_no back from it. Each setter follows the same four steps: it drops the value when
 * resultSet is null, calls setBlank on the column, adds a row only when the set is empty, then
 * stores the value. Because of that row check, no setter ever adds a second row. Getters return an
 * empty string when resultSet is null.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class DividendSettingRequest extends TradeRequest {

	@Override
	public void setClientId(String paramString) {
		// A null resultSet makes the call a silent no-op, and the value is lost without any error.
		if (resultSet == null)
			return;
		resultSet.setBlank("client_id");
		// A row is added only on an empty set, so calling several setters, or the same one twice,
		// never adds a second row.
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

	@Override
	public String getName() {
		// Returns the error_info column rather than a column named after the method. With no
		// resultSet the caller gets an empty string instead of null.
		if (resultSet != null) {
			return resultSet.getString("error_info");
		} else {
			return "";
		}
	}

	public void setBalance(String balance) {
		if (resultSet == null)
			return;
		resultSet.setBlank("balance");
		if (resultSet.getRowCount() == 0) {
			resultSet.addRow();
		}
		resultSet.setString("balance", balance);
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

	public void setChargeType(String chargeType) {
		if (resultSet == null)
			return;
		resultSet.setBlank("charge_type");
		if (resultSet.getRowCount() == 0) {
			resultSet.addRow();
		}
		resultSet.setString("charge_type", chargeType);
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

	public void setDividendFlag(String dividendFlag) {
		if (resultSet == null)
			return;
		resultSet.setBlank("dividend_flag");
		if (resultSet.getRowCount() == 0) {
			resultSet.addRow();
		}
		resultSet.setString("dividend_flag", dividendFlag);
	}

	public void setFundCode(String fundCode) {
		if (resultSet == null)
			return;
		resultSet.setBlank("fund_code");
		if (resultSet.getRowCount() == 0) {
			resultSet.addRow();
		}
		resultSet.setString("fund_code", fundCode);
	}

	public void setFundCompany(String fundCompany) {
		if (resultSet == null)
			return;
		resultSet.setBlank("fund_company");
		if (resultSet.getRowCount() == 0) {
			resultSet.addRow();
		}
		resultSet.setString("fund_company", fundCompany);
	}

	public void setRiskFlag(String riskFlag) {
		if (resultSet == null)
			return;
		resultSet.setBlank("risk_flag");
		if (resultSet.getRowCount() == 0) {
			resultSet.addRow();
		}
		resultSet.setString("risk_flag", riskFlag);
	}

	/**
	 * Reads serial_no. An empty string comes back when resultSet is null, so callers cannot tell
	 * that case from a stored empty value.
	 */
	public String getSerialNo() {
		if (resultSet != null) {
			return resultSet.getString("serial_no");
		} else {
			return "";
		}
	}

	/**
	 * 7401 here must match the value the packed-message constructor passes to setSeqNo. Changing
	 * one without the other gives the two construction paths different ids.
	 */
	public DividendSettingRequest() {
		super(7401);
	}

	// Rebuilds the request from a packed message and restores its function id
	public DividendSettingRequest(byte[] packedMessage) {
		super(packedMessage);
		setSeqNo(7401);
	}

}
