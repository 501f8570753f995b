/*
 * Builds the futures contract query, function 1510, on BaseRequest. It sends exchange type and
 * contract code. It reads the exchange type and the minimum price step back. The exchange type
 * uses one column for both directions.
 */
package com.wellebex.trade.password;

/**
 * 1510	期货合约查询
 */
final public class FuturesContractRequest extends BaseRequest {

	public FuturesContractRequest(byte[] key) {
		super(key);
		setSeqNo(1510);
	}

	public FuturesContractRequest() {
		super(1510);
	}

	/**
	 * 期货交易所类别
	 */
	final public String getFutuExchType() {
		// Shares the futu_exch_type column with setFutuExchType.
		return (resultSet != null) ? resultSet.getString("futu_exch_type") : "";
	}

	/**
	 * 期货交易所类别
	 */
	final public void setFutuExchType( String futuExchType) {
		if( resultSet != null) {
			resultSet.setBlank("futu_exch_type");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("futu_exch_type", futuExchType);
		}
	}

	/**
	 * 合约代码
	 */
	final public void setContractCode( String contractCode) {
		if( resultSet != null) {
			resultSet.setBlank("contract_code");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("contract_code", contractCode);
		}
	}

	/**
	 * 最小变动价位
	 */
	final public String getFutuPriceStep() {
		// The price step is returned as a string without parsing.
		return (resultSet != null) ? resultSet.getString("futu_price_step") : "";
	}

}
