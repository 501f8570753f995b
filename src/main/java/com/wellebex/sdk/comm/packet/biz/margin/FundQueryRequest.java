package com.wellebex.sdk.comm.packet.biz.margin;

import com.wellebex.trade.request2.BaseRequest;

/**
 * 	专项资金查询(融资融券子系统，功能号740)，应答为资金列表
 */
public final class FundQueryRequest extends BaseRequest {

	/**
	 * 	构造方法
	 */
	public FundQueryRequest() {
		// Function id 740, the list query SpecialMoneyQueryActivity shows.
		super(740);
	}

	/**
	 * 	由应答构造
	 * @param responseBytes
	 */
	public FundQueryRequest(byte[] responseBytes) {
		super(responseBytes);
		setFunctionId(740);
	}
}
