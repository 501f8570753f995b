/*
 * A JSON request that passes 560 to its parent and carries stock_type as an integer field and
 * stock_code as a string field.
 */
package com.wellebex.market.protocol.stock;

import com.wellebex.protocol.BaseJsonPacket;

/**
 * <p>
 * 市场数据根据证券类型请求包
 * </p>
 */
public final class StockTypeRequest extends BaseJsonPacket {

	/**
	 * 创建请求实例
	 */
	public StockTypeRequest() {
		super(560);
	}

	/**
	 * 证券类型
	 */
	public final void setStockType(int i) {
		// As in the other setters, a null resultSet drops the value, and a row is added only when
		// the set has none.
		if (resultSet != null) {
			resultSet.setBlank("stock_type");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setInt("stock_type", i);
		}
	}

	/**
	 * 证券代码
	 */
	public final void setStockCode(String s) {
		if (resultSet != null) {
			resultSet.setBlank("stock_code");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("stock_code", s);
		}
	}
}
