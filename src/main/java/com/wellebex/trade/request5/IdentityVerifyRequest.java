/*
 * Builds the request for function 65040 (身份校验). Unlike most requests here it has only the no-arg
 * constructor, so it cannot be built from a byte array. Setters write client, fund account,
 * operation way, station, password, id kind, id number, mobile number, auth code type, branch and
 * safety into one shared row of the inherited resultSet. getErrorInfo is the only reader. While
 * resultSet is null every setter does nothing and getErrorInfo returns "".
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * @功能　：身份校验
 * @功能号：65040
 */
public final class IdentityVerifyRequest extends TradeRequest {

	/**
	 * 构造函数
	 */
	public IdentityVerifyRequest() {
		// The only constructor. It passes 65040, the number in the class comment, to the super
		// constructor.
		super(65040);
	}

	/**
	 * @设置　：客户代码
	 */
	@Override
	public final void setClientId(String clientId) {
		// With no resultSet the call returns silently, so a value set too early is dropped without
		// any error.
		if (resultSet != null) {
			resultSet.setBlank("client_id");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("client_id", clientId);
		}
	}

	/**
	 * @设置　：资金帐号
	 */
	@Override
	public final void setFundAccount(String fundAccount) {
		if (resultSet != null) {
			resultSet.setBlank("fund_account");
			// The first setter on an empty set adds the shared row, and later setters reuse it.
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("fund_account", fundAccount);
		}
	}

	/**
	 * @设置　：操作方式
	 */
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

	/**
	 * @获取　：错误信息
	 */
	public final String getErrorInfo() {
		// Returns "" rather than null when there is no resultSet.
		return resultSet != null ? resultSet.getString("error_info") : "";
	}

	/**
	 * @设置　：认证方式
	 */
	public final void setAuthCodeType(String authCodeType) {
		if (resultSet != null) {
			resultSet.setBlank("auth_code_type");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			// auth_code_type is stored as given. No allowed values are checked here.
			resultSet.setString("auth_code_type", authCodeType);
		}
	}

	/**
	 * @设置　：操作站点
	 */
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

	/**
	 * @设置　：密码
	 */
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

	/**
	 * @设置　：证件类别
	 */
	public final void setIdKind(String idKind) {
		if (resultSet != null) {
			resultSet.setBlank("id_kind");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("id_kind", idKind);
		}
	}

	/**
	 * @设置　：分支机构
	 */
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

	/**
	 * @设置　：安全级别
	 */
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

	/**
	 * @设置　：证件号码
	 */
	public final void setIdNo(String idNo) {
		if (resultSet != null) {
			resultSet.setBlank("id_no");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			// The value, including null, goes to setString unchanged. How a null is stored is up
			// to resultSet.
			resultSet.setString("id_no", idNo);
		}
	}

	/**
	 * @设置　：手机号码
	 */
	public final void setMobiletelephone(String mobiletelephone) {
		if (resultSet != null) {
			resultSet.setBlank("mobiletelephone");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("mobiletelephone", mobiletelephone);
		}
	}

}
