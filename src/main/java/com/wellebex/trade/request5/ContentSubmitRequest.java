/*
 * Builds the request for function 28009 (内容提交). Setters write id kind, id number, mobile number,
 * input content, content type, account content and session fields into one shared row of the
 * inherited resultSet. Getters read fund_account, branch_no, client_id and error_info from the
 * same set. Setters are no-ops and getters return "" while resultSet is null. The alias setters at
 * the end forward to the main setters, so an alias and its target write the same column and the
 * later call's value is the one kept.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * @功能　：内容提交
 * @功能号：28009
 */
public final class ContentSubmitRequest extends TradeRequest {

	public ContentSubmitRequest(byte[] source) {
		// Wraps existing bytes and then applies 28009, the same number the no-arg constructor
		// passes to super.
		super(source);
		setSeqNo(28009);
	}

	/**
	 * @获取　：资金账号
	 */
	@Override
	public final String getFundAccount() {
		return resultSet != null ? resultSet.getString("fund_account") : "";
	}

	/**
	 * @设置　：操作方式
	 */
	@Override
	public final void setOpEntrustWay(String opEntrustWay) {
		if (resultSet != null) {
			resultSet.setBlank("op_entrust_way");
			// The first setter on an empty set adds the only row, and every later setter
			// overwrites its column in that row rather than appending another.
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
		// Returns "" instead of calling getString when no resultSet exists.
		return resultSet != null ? resultSet.getString("error_info") : "";
	}

	/**
	 * @设置　：资金账号内容
	 */
	public final void setAccountContent(String accountContent) {
		if (resultSet != null) {
			resultSet.setBlank("account_content");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("account_content", accountContent);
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
	 * @设置　：内容类别
	 */
	public final void setContentType(String contentType) {
		if (resultSet != null) {
			resultSet.setBlank("content_type");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("content_type", contentType);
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
	 * @获取　：分支机构
	 */
	public final String getBranchNo() {
		// Reads the same branch_no column that setBranchNo writes.
		return resultSet != null ? resultSet.getString("branch_no") : "";
	}

	/**
	 * @获取　：客户代码
	 */
	@Override
	public final String getClientId() {
		return resultSet != null ? resultSet.getString("client_id") : "";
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
			// id_kind is passed through unchanged. No allowed values are checked here.
			resultSet.setString("id_kind", idKind);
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
			resultSet.setString("id_no", idNo);
		}
	}

	/**
	 * @设置　：输入内容
	 */
	public final void setInputContent(String inputContent) {
		if (resultSet != null) {
			resultSet.setBlank("input_content");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("input_content", inputContent);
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

	/**
	 * @构造函数
	 */
	public ContentSubmitRequest() {
		// The no-arg path hands 28009 to the super constructor instead of calling setSeqNo.
		super(28009);
	}

	// ---- 以下为调用方对上述字段的其他叫法 ----

	/** 验证内容 */
	public final void setSessionKey(String value) {
		// Writes input_content, not a session column. Calling both this and setInputContent leaves
		// whichever ran last.
		setInputContent(value);
	}

	/** 证件号码 */
	public final void setIdNumber(String value) {
		// Forwards to setIdNo, so the id_no column is the only one changed.
		setIdNo(value);
	}

	/** 手机号码 */
	public final void setPhone(String value) {
		// Forwards to setMobiletelephone and writes the mobiletelephone column.
		setMobiletelephone(value);
	}
}
