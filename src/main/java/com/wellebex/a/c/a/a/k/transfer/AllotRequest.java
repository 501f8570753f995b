/*
 * Builds request 8112 by writing allot_no, prod_code and prodta_no into the inherited resultSet;
 * it has only a no-arg constructor and no getters.
 */
package com.wellebex.a.c.a.a.k.transfer;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class AllotRequest extends TradeRequest {

	public AllotRequest() {
		super(8112);
	}

	public final void setAllotNo(String allotNo) {
		// Each setter does nothing while resultSet is null and adds a row only when the count is
		// zero, so all three fields share one row.
		if (resultSet != null) {
			resultSet.setBlank("allot_no");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("allot_no", allotNo);
		}
	}

	public final void setProdCode(String prodCode) {
		if (resultSet != null) {
			resultSet.setBlank("prod_code");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("prod_code", prodCode);
		}
	}

	public final void setProdtaNo(String prodtaNo) {
		if (resultSet != null) {
			resultSet.setBlank("prodta_no");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("prodta_no", prodtaNo);
		}
	}
}
