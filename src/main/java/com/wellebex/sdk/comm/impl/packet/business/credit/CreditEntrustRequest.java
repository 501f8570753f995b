package com.wellebex.sdk.comm.impl.packet.business.credit;

import com.wellebex.trade.request2.BaseRequest;

/**
 * @功能描述 信用委托（融资买入、融券卖出）
 * <p>
 * Function 702 of the credit subsystem (0x70, set by BaseRequest). The screen that builds it puts
 * the order fields; TradeRequests.sendEntrustBalance sends it as an operation (no page size).
 */
public final class CreditEntrustRequest extends BaseRequest {

	public CreditEntrustRequest() {
		super(702);
	}
}
