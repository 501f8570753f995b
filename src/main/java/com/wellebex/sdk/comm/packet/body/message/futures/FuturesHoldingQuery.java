package com.wellebex.sdk.comm.packet.body.message.futures;

import com.wellebex.trade.password.BaseRequest;

/**
 * 期货持仓查询，功能号 1503(应答逐行为持仓，FuturesResponseHandler按多行结果读)
 */
final public class FuturesHoldingQuery extends BaseRequest {

	/**
	 * Both constructors use function number 1503.
	 */
	public FuturesHoldingQuery(byte[] key) {
		super(key);
		setSeqNo(1503);
	}

	public FuturesHoldingQuery() {
		super(1503);
	}

	/**
	 * 合约代码
	 */
	final public void setContractCode(String contractCode) {
		// Ignored when resultSet is null. At most one row is ever added by these setters.
		if (resultSet != null) {
			resultSet.setBlank("contract_code");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("contract_code", contractCode);
		}
	}

	/**
	 * 定位串
	 */
	final public void setPositionStr(String positionStr) {
		if (resultSet != null) {
			resultSet.setBlank("position_str");
			if (resultSet.getRowCount() == 0)
				resultSet.addRow();
			resultSet.setString("position_str", positionStr);
		}
	}
}
