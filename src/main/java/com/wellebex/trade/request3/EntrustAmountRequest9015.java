/*
 * Request for code 9015. It writes cashcompact_id and entrust_amount into the inherited resultSet
 * and reads refpreapply_id back.
 */
package com.wellebex.trade.request3;

import com.wellebex.trade.request2.BaseRequest;

public final class EntrustAmountRequest9015 extends BaseRequest {
	/**
	 * Hands the received bytes to the base constructor, which takes no code, then sets sequence
	 * number 9015.
	 */
	public EntrustAmountRequest9015(byte[] data) {
		super(data);
		setSeqNo(9015);
	}

	/**
	 * 设置合约单号
	 * 
	 * @param value
	 */
	public final void setCashcompactId(String value) {
		if (resultSet != null) {
			resultSet.setBlank("cashcompact_id");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("cashcompact_id", value);
		}
	}

	/**
	 * 设置委托数量
	 * 
	 * @param value
	 */
	public final void setEntrustAmount(String value) {
		if (resultSet != null) {
			resultSet.setBlank("entrust_amount");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("entrust_amount", value);
		}
	}

	/**
	 * 获取网上指定单的编号
	 * 
	 * @return
	 */
	public final String getRefpreapplyId() {
		// Returns an empty string, not null, when there is no resultSet.
		if (resultSet != null) {
			return resultSet.getString("refpreapply_id");
		}
		return "";
	}

	public EntrustAmountRequest9015() {
		super(9015);
	}

}
