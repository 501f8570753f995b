/*
 * Builds trade request 7405 for a transfer: setters write amount, direction, fund code, fund
 * company, charge type and the shared client, session and credential fields into the inherited
 * resultSet, and getters read serial_no and error_info back. Every setter is skipped while
 * resultSet is null; otherwise it calls setBlank on its column, adds a row only when none exists,
 * then stores the string. Getters return an empty string rather than null when resultSet is null.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class TransferRequest extends TradeRequest {

	/**
	 * Sets 7405 after super(data), the same code the no-arg constructor passes to super.
	 */
	public TransferRequest(byte[] data) {
		super(data);
		setSeqNo(7405);
	}

	public TransferRequest() {
		super(7405);
	}

	/** 客户编号 **/
	@Override
	public final void setClientId(String clientId) {
		if (resultSet != null) {
			resultSet.setBlank("client_id");

			// Only the first setter on an empty set adds a row; with a count of 1 or more every
			// setter writes without adding one.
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

	/** 错误信息 **/
	@Override
	public final String getName() {
		// Reads error_info, not a name column.
		if (resultSet != null) {
			return resultSet.getString("error_info");
		} else {
			return "";
		}
	}

	/** 转账金额 **/
	public final void setTransAmount(String transAmount) {
		// The amount is passed and stored as a string; no numeric check or conversion happens
		// here, so the format is up to the caller.
		if (resultSet != null) {
			resultSet.setBlank("trans_amount");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("trans_amount", transAmount);
		}
	}

	/** 转账方向 **/
	public final void setTransCode(String transCode) {
		// trans_code is stored as given; the code does not limit it to any set of values.
		if (resultSet != null) {
			resultSet.setBlank("trans_code");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("trans_code", transCode);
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

	/** 基金代码 **/
	public final void setFundCode(String fundCode) {
		// fund_code goes into its own column beside fund_company.
		if (resultSet != null) {
			resultSet.setBlank("fund_code");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("fund_code", fundCode);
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
		if (resultSet != null) {
			resultSet.setBlank("entrust_safety");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("entrust_safety", entrustSafety);
		}
	}

	/** 基金公司 **/
	public final void setFundCompany(String fundCompany) {
		if (resultSet != null) {
			resultSet.setBlank("fund_company");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("fund_company", fundCompany);
		}
	}

	/** 收费方式 **/
	public final void setChargeType(String chargeType) {
		// charge_type is likewise stored unchecked.
		if (resultSet != null) {
			resultSet.setBlank("charge_type");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("charge_type", chargeType);
		}
	}

	/** 流水号 **/
	public final String getSerialNo() {
		// Returns serial_no, or an empty string when resultSet is null; it reads the same column
		// as getSerialNo in EntrustBalanceRequest and ProdtaSerialRequest.
		if (resultSet != null) {
			return resultSet.getString("serial_no");
		} else {
			return "";
		}
	}
}
