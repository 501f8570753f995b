/*
 * Holds a reply numbered 7798. Its getName reads the error_info column rather than a name field.
 * Its setters write date_back, join_contract_id and exchange_type into the inherited resultSet,
 * adding a row when the set is empty.
 */
package com.wellebex.a.c.a.a.k.reply;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class ErrorInfoReply extends TradeRequest {
	
	public ErrorInfoReply(byte[] messBuffer) {
		// 7798 is set after the buffer is handed to super, matching the number used by the
		// no-argument constructor.
		super(messBuffer);
		setSeqNo(7798);
	}
	
	/**
	 * 提示信息
	 */
	@Override
	public final String getName() {
		// Overrides the inherited getName. With no result set, the message is an empty string.
		if (resultSet != null)
			return resultSet.getString("error_info");
		return "";
	}
	
	public final void setDateBack(String value) {
		if (resultSet != null) {
			resultSet.setBlank("date_back");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("date_back", value);
		}
	}
	
	/**
	 * 关联合同号
	 */
	public final void setJoinContractId(String value) {
		if (resultSet != null) {
			resultSet.setBlank("join_contract_id");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("join_contract_id", value);
		}
	}
	
	/**
	 * 市场代码
	 */
	@Override
	public final void setExchangeType(String value) {
		if (resultSet != null) {
			resultSet.setBlank("exchange_type");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("exchange_type", value);
		}
	}
	
	
	public ErrorInfoReply() {
		super(7798);
	}
}
