/*
 * Request 8100 writes prod_code into the inherited resultSet and reads prod_end_date, prod_name,
 * prodpre_ratio and prodta_no back as strings.
 */
package com.wellebex.a.c.a.a.k.transfer;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class ProdDetailRequest extends TradeRequest {
	/**
	 * Sets 8100 after super(data), matching the no-arg constructor.
	 */
	public ProdDetailRequest(byte[] data) {
		super(data);
		setSeqNo(8100);
	}

	public ProdDetailRequest() {
		super(8100);
	}

	public final void setProdCode(String prodCode) {
		// Skipped while resultSet is null; adds a row only when the set is empty.
		if (resultSet != null) {
			resultSet.setBlank("prod_code");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("prod_code", prodCode);
		}
	}

	/** 产品到期日 **/
	public final String getProdEndDate() {
		if (resultSet != null) {
			return resultSet.getString("prod_end_date");
		} else {
			return "";
		}
	}

	/** 产品名称 **/
	public final String getProdName() {
		if (resultSet != null) {
			return resultSet.getString("prod_name");
		} else {
			return "";
		}
	}

	/**
	 * Returns the ratio as an unparsed string, or an empty string when resultSet is null.
	 */
	public final String getProdpreRatio() {
		if (resultSet != null) {
			return resultSet.getString("prodpre_ratio");
		} else {
			return "";
		}

	}
	/** 产品TA编号 **/
	public final String getProdtaNo() {
		if (resultSet != null) {
			return resultSet.getString("prodta_no");
		} else {
			return "";
		}
	}

}
