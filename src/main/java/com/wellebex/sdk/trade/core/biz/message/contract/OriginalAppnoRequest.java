/*
 * Trade request with code 10011 that writes original_appno, prod_code and prodta_no into the
 * inherited resultSet. It has no getters of its own. Each setter is skipped when resultSet is
 * null.
 */
package com.wellebex.sdk.trade.core.biz.message.contract;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class OriginalAppnoRequest extends TradeRequest {

	public OriginalAppnoRequest() {
		super(10011);
	}

	public final void setOriginalAppno(String original_appno) {
		if (resultSet != null) {
			resultSet.setBlank("original_appno");

			// Adding a row only for an empty set lets all three setters share one row rather than
			// each adding its own.
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("original_appno", original_appno);
		}
	}

	public final void setProdCode(String prod_code) {
		if (resultSet != null) {
			resultSet.setBlank("prod_code");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("prod_code", prod_code);
		}
	}

	public final void setProdtaNo(String prodta_no) {
		if (resultSet != null) {
			resultSet.setBlank("prodta_no");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("prodta_no", prodta_no);
		}
	}

}
