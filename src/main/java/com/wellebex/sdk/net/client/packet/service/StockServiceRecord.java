/*
 * Sends service_no and stock_code with command 730010 and reads index_no from the reply.
 */
package com.wellebex.sdk.net.client.packet.service;

public final class StockServiceRecord extends BaseServiceRecord {
	public StockServiceRecord(byte raw_data[]) {
		super(raw_data);
		setSeqNo(730010);
	}

	/**
	 * Implicitly calls the empty BaseServiceRecord constructor, which supplies 117 and 730010.
	 */
	public StockServiceRecord() {
	}

	public final String getIndexNo() {
		String result = "";
		if (resultSet != null) {
			result = resultSet.getString("index_no");
		}
		return result;
	}

	public final void setServiceNo(long p_service_no) {
		/**
		 * 服务编号
		 */
		if (resultSet != null) {
			resultSet.setBlank("service_no");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			// The number is stored with setLong in the first row, which is created if missing.
			resultSet.setLong("service_no", p_service_no);
		}
	}

	public final void setStockCode(String p_stock_code) {
		if (resultSet != null) {
			resultSet.setBlank("stock_code");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("stock_code", p_stock_code);
		}
	}
}
