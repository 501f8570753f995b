/*
 * Request for code 9017 that only writes refpreapply_id into the inherited resultSet, creating a
 * row first when the set has none.
 */
package com.wellebex.trade.request3;

import com.wellebex.trade.request2.BaseRequest;

public final class RefpreapplyIdRequest9017 extends BaseRequest {

	/**
	 * 设置网上指定单的编号
	 * 
	 * @param value
	 */
	public final void setRefpreapplyId(String value) {
		if (resultSet != null) {
			resultSet.setBlank("refpreapply_id");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("refpreapply_id", value);
		}
	}

	public RefpreapplyIdRequest9017() {
		super(9017);
	}



}
