package com.wellebex.sdk.comm.impl.packet.business.credit;

import com.wellebex.trade.request2.BaseRequest;

/**
 * @功能描述 信用委托买卖（卖券还款、买券还券）
 * <p>
 * Function 704 of the credit subsystem (0x70, set by BaseRequest). The screen that builds it puts
 * the order fields; TradeRequests.sendEntrustOrder3 sends it as an operation (no page size).
 */
public final class CreditOrderRequest extends BaseRequest {

	public CreditOrderRequest() {
		super(704);
	}
}
