/*
 * Builds a fund amount message with function number 7403. It writes amount, charge_type,
 * exceedflag, fund_code and fund_company plus the common session fields into the inherited
 * resultSet. It reads error_info through getName and serial_no through getSerialNo. Each setter
 * returns at once on a null resultSet, calls setBlank, adds a row only if the set is empty, then
 * stores the value, so repeated calls never add rows.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class FundAmountRequest extends TradeRequest {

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

	@Override
	public String getName() {
		if (resultSet != null) {
			return resultSet.getString("error_info");
		} else {
			return "";
		}
	}

	/**
	 * The amount is stored exactly as the string passed in. For example, "1000.00" is written as
	 * those seven characters, so the number format and decimal places are up to the caller.
	 */
	public void setAmount(String amount) {
		if (resultSet == null)
			return;
		resultSet.setBlank("amount");
		if (resultSet.getRowCount() == 0) {
			resultSet.addRow();
		}
		resultSet.setString("amount", amount);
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

	/**
	 * The column key exceedflag has no underscore, unlike fund_code and charge_type. The value is
	 * written exactly as given.
	 */
	public void setExceedflag(String exceedflag) {
		if (resultSet == null)
			return;
		resultSet.setBlank("exceedflag");
		if (resultSet.getRowCount() == 0) {
			resultSet.addRow();
		}
		resultSet.setString("exceedflag", exceedflag);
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

	/**
	 * getName and getSerialNo read from the same resultSet the setters write into. Their values
	 * therefore depend on whatever data the set holds when they are called, and they return an
	 * empty string when it is null.
	 */
	public String getSerialNo() {
		if (resultSet != null) {
			return resultSet.getString("serial_no");
		} else {
			return "";
		}
	}

	/**
	 * 7403 must stay in step with setSeqNo(7403) in the packed-message constructor.
	 */
	public FundAmountRequest() {
		super(7403);
	}

	// Rebuilds the request from a packed message and restores its function id
	public FundAmountRequest(byte[] packedMessage) {
		super(packedMessage);
		setSeqNo(7403);
	}

}
