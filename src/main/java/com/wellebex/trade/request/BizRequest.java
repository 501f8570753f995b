/*
 * Base business request: both constructors fix the value 14, passed to the superclass or applied
 * afterwards through setFlags.
 */
package com.wellebex.trade.request;

import com.wellebex.a.c.a.a.message.TradeRequest;

/**
 * 业务请求对象,类型固定为14
 */
public class BizRequest extends TradeRequest {

	/**
	 * 构造一个指定功能号的业务请求对象
	 * 
	 * @param functionId 功能号
	 */
	public BizRequest(int functionId) {
		super(14, functionId);
	}

	public BizRequest(byte[] data) {
        super(data);
        setFlags(14);
    }

}
