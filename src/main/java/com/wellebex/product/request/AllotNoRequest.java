/*
 * Trade request built with code 10075 whose one setter writes allot_no into the first row of the
 * inherited resultSet, and does nothing when resultSet is null.
 */
package com.wellebex.product.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class AllotNoRequest extends TradeRequest{

	public AllotNoRequest() {
		super(10075);
	}

	public final void setAllotNo(String allot_no) {
		if (resultSet != null) {
			resultSet.setBlank("allot_no");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("allot_no", allot_no);
		}
	}
}
