/*
 * Wraps a message that sends entrust way, account content, content type, input content, station,
 * password and branch in the inherited resultSet, and reads back error_info, id_kind and
 * mobiletelephone. Setters do nothing when resultSet is null, and otherwise add a row only if the
 * set is empty, so all fields share the first row. Getters return an empty string when there is no
 * resultSet. Both constructors use 28363.
 */
package com.wellebex.trade.request5;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class SecurityRequest extends TradeRequest {
	public SecurityRequest() {
        super(28363);
    }

    public SecurityRequest(byte[] datasetBytes) {
        super(datasetBytes);
        // This runs after super(datasetBytes), so 28363 is the last sequence number written.
        this.setSeqNo(28363);
    }

	/***
	 * 操作方式
	 */
	@Override
	public final void setOpEntrustWay(String op_entrust_way) {
		if (resultSet != null) {
			resultSet.setBlank("op_entrust_way");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("op_entrust_way", op_entrust_way);
		}
	}

	/***
	  错误描述
	 */
	@Override
	public final String getName() {
		// Despite the method name, this returns the error_info column.
		if (resultSet != null) {
			return resultSet.getString("error_info");
		}
		return "";
	}

	/***
	 * 发起账号
	 */
	public final void setAccountContent(String account_content) {
		// account_content, content_type and input_content are written independently; nothing here
		// ties them together or checks that all three are set.
		if (resultSet != null) {
			resultSet.setBlank("account_content");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("account_content", account_content);
		}
	}

	/***
	 * 委托站点
	 */
	@Override
	public final void setOpStation(String op_station) {
		if (resultSet != null) {
			resultSet.setBlank("op_station");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("op_station", op_station);
		}
	}

	/***
	 * 密码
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

	/***
	 * 内容类别
	 */
	public final void setContentType(String content_type) {
		if (resultSet != null) {
			resultSet.setBlank("content_type");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("content_type", content_type);
		}
	}

	/***
	 * 营业部代码
	 */
	@Override
	public final void setBranchNo(String branch_no) {
		if (resultSet != null) {
			resultSet.setBlank("branch_no");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("branch_no", branch_no);
		}
	}

	/***
	  输入内容
	 */
	public final void setInputContent(String input_content) {
		if (resultSet != null) {
			resultSet.setBlank("input_content");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("input_content", input_content);
		}
	}

	/***
	 * 证件类别
	 */
	public final String getIdKind() {
		// The value is read as stored, or an empty string when there is no resultSet, the same as
		// in getMobiletelephone.
		if (resultSet != null) {
			return resultSet.getString("id_kind");
		}
		return "";
	}
	
	/***
	  手机号码
	 */
	public final String getMobiletelephone() {
		if (resultSet != null) {
			return resultSet.getString("mobiletelephone");
		}
		return "";
	}
}
