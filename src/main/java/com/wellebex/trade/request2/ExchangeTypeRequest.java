/*
 * A function 727 request whose one setter writes exchange_type into the inherited result set's
 * single row, doing nothing while that set is null.
 */
package com.wellebex.trade.request2;

/**
 * 查询交易所类型(727)
 */
public final class ExchangeTypeRequest extends BaseRequest {

	public ExchangeTypeRequest() {
		super(727);
	}

	/**
	 * 设置交易所类型
	 */
	@Override
	public final void setExchangeType(String exchangeType) {
		if (resultSet != null) {
			resultSet.setBlank("exchange_type");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("exchange_type", exchangeType);
		}
	}
}
