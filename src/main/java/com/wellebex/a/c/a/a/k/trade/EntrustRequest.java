/*
 * Builds trade request 7404 by writing string fields into the inherited resultSet, and reads
 * error_info back through getName. Each setter takes the same steps: do nothing when resultSet is
 * null, call setBlank on its column, add a row only if none exists, then store the value. The
 * setters can therefore be called in any order.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class EntrustRequest extends TradeRequest {

	/**
	 * Wraps received bytes through the superclass, then sets 7404 as sequence number, the same
	 * code the no-arg constructor passes to super.
	 */
	public EntrustRequest(byte[] data) {
		super(data);
		setSeqNo(7404);
	}

	public EntrustRequest() {
		super(7404);
	}

	/** 客户编号 **/
	@Override
	public final void setClientId(String clientId) {
		// A null resultSet makes the call a silent no-op: no value is kept and no error is raised.
		if (resultSet != null) {
			resultSet.setBlank("client_id");

			// Example: on an empty set the first setter adds row 1; every later setter sees a
			// count of 1 and skips addRow, so no second row appears.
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
		// Returns the error_info column, or an empty string rather than null when resultSet is
		// null.
		if (resultSet != null) {
			return resultSet.getString("error_info");
		} else {
			return "";
		}
	}

	/** 委托编号 **/
	public final void setEntrustNo(String entrustNo) {
		if (resultSet != null) {
			resultSet.setBlank("entrust_no");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("entrust_no", entrustNo);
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
		if (resultSet != null) {
			resultSet.setBlank("entrust_safety");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("entrust_safety", entrustSafety);
		}
	}

}
