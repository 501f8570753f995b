/*
 * Builds the request for function 1500 on BaseRequest. It sends a position string. It reads seat
 * number, exchange type, futures account and main flag from the reply, each as an empty string
 * when there is no resultSet.
 */
package com.wellebex.trade.password;

/**
 * 功能号 1500
 */
final public class SeatPositionRequest extends BaseRequest {

	/**
	 * The key is passed up, then 1500 is set with setSeqNo; the default constructor gives 1500 to
	 * the superclass.
	 */
	public SeatPositionRequest(byte[] key) {
		super(key);
		setSeqNo(1500);
	}

	public SeatPositionRequest() {
		super(1500);
	}

	/**
	 * 席位代码
	 */
	final public String getSeatNo() {
		return (resultSet != null) ? resultSet.getString("seat_no") : "";
	}

	/**
	 * 定位串
	 */
	final public void setPositionStr( String positionStr) {
		// position_str is the only request column, written into the single row.
		if( resultSet != null) {
			resultSet.setBlank("position_str");
			if( resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("position_str", positionStr);
		}
	}

	/**
	 * 期货交易所类别
	 */
	final public String getFutuExchType() {
		return (resultSet != null) ? resultSet.getString("futu_exch_type") : "";
	}

	/**
	 * 期货账号
	 */
	final public String getFuturesAccount() {
		return (resultSet != null) ? resultSet.getString("futures_account") : "";
	}

	/**
	 * 主席位标志
	 */
	final public String getMainFlag() {
		// main_flag is returned raw with no interpretation of its values.
		return (resultSet != null) ? resultSet.getString("main_flag") : "";
	}

}
