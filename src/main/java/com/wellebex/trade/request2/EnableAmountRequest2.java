/*
 * Queries the available amount under function id 700. The exchange type is written into resultSet
 * before sending, and fund_account, enable_amount and error_info are read back. Each getter
 * returns an empty string when resultSet is null.
 */
package com.wellebex.trade.request2;

/**
 * 查询可用金额
 * 
 */
public final class EnableAmountRequest2 extends BaseRequest {

	public EnableAmountRequest2(byte[] bytes) {
		super(bytes);
		// Sets 700 after the byte-based base constructor has run.
		setFunctionId(700);
	}

	@Override
	public String getFundAccount() {
		if (resultSet != null) {
			return resultSet.getString("fund_account");
		}
		return "";
	}

	@Override
	public final String getName() {
		if (resultSet != null) {
			return resultSet.getString("error_info");
		}
		return "";
	}

	public final String getEnableAmount() {
		if (resultSet != null) {
			return resultSet.getString("enable_amount");
		}
		return "";
	}

	/**
	 * 设置交易市场
	 */
	@Override
	public void setExchangeType(String param) {
		if (resultSet != null) {
			resultSet.setBlank("exchange_type");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("exchange_type", param);
		}
	}

	public EnableAmountRequest2() {
		super(700);
	}

}
