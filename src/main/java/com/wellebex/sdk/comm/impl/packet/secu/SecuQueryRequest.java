package com.wellebex.sdk.comm.impl.packet.secu;

import com.wellebex.trade.request2.BaseRequest;

/**
 * @功能描述 信用账户证券持仓查询
 * <p>
 * Function 403 of the credit subsystem (0x70, set by BaseRequest). TradeRequests.sendSecuQuery
 * narrows it by exchange_type, stock_account and stock_code (each only when given);
 * sendBatchQuery sends it without them, for every holding.
 */
public final class SecuQueryRequest extends BaseRequest {

	public SecuQueryRequest() {
		super(403);
	}
}
