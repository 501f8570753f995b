/*
 * Trade request with code 10012 that writes allot_no and prod_code into the inherited resultSet
 * and reads serial_no back. Setters are skipped and the getter returns "" when resultSet is null.
 */
package com.wellebex.sdk.trade.core.biz.message.contract;

import com.wellebex.a.c.a.a.message.TradeRequest;

public final class AllotSerialRequest extends TradeRequest {
	public AllotSerialRequest( byte[] resultBuffer)
	{
		super(resultBuffer);
		// Sets the same 10012 code that the no-argument constructor passes, so both constructors
		// yield one request type.
		setFunctionId(10012);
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

	public final void setProdCode(String prod_code) {
		if (resultSet != null) {
			resultSet.setBlank("prod_code");

			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}

			resultSet.setString("prod_code", prod_code);
		}
	}


	public final String getSerialNo() {
		return resultSet != null ? resultSet.getString("serial_no") : "";
	}

	public AllotSerialRequest() {
		super(10012);
	}
}
