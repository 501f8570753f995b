/*
 * Gets a client code from an entrust way under function 834006: callers set op_entrust_way and
 * read client_id from the same resultSet, getting an empty string when it is null.
 */
package com.wellebex.trade.request.detail;

import com.wellebex.trade.request.BizRequest;

/**
 * 按操作方式获取客户代码 接口号:834006
 */
public final class OpEntrustWayRequest extends BizRequest {

	public OpEntrustWayRequest() {
        super(834006);
    }

	/**
	 * 获取客户代码
	 */
	@Override
	public final String getClientId() {
		if (resultSet != null) {
			return resultSet.getString("client_id");
		}
		return "";
	}

	/**
	 * 设置操作方式
	 */
	@Override
	public final void setOpEntrustWay(String sOpEntrustWay) {
		if (resultSet != null) {
			resultSet.setBlank("op_entrust_way");
			if (resultSet.getRowCount() == 0) {
				resultSet.addRow();
			}
			resultSet.setString("op_entrust_way", sOpEntrustWay);
		}
	}
}
