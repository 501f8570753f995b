package com.wellebex.a.c.a.a.k.reply;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 查询证券最新价
 */
public final class LastPriceQuery extends TradeRequest {
	
	public LastPriceQuery(byte[] messBuffer) {
		super(messBuffer);
		// Set after the buffer constructor, so 107 replaces any id that constructor assigned.
		setFunctionId(107);
	}
	
	/**
	 * 证券代码
	 */
	public final void setStockCode(String value) {
		if (dataset != null) {
			dataset.setBlank("stock_code");
			if (dataset.getRowCount() == 0) {
				dataset.addRow();
			}
			dataset.setString("stock_code", value);
		}
	}
	
	/**
	 * 最新价
	 */
	public final String getLastPrice() {
		if (dataset != null)
			return dataset.getString("last_price");
		return "";
	}
	
	
	/**
	 * Same id, 107, as the buffer constructor.
	 */
	public LastPriceQuery() {
		super(107);
	}
}
