/*
 * Request for code 9012 that adds no fields of its own to BaseRequest.
 */
package com.wellebex.trade.request3;

import com.wellebex.trade.request2.BaseRequest;

/**
 * 空请求解包器
 * 
 */
public final class EmptyRequest9012 extends BaseRequest {
	public EmptyRequest9012() {
		super(9012);
	}


}
