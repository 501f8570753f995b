package com.wellebex.sdk.comm.impl.packet.system;

import com.wellebex.protocol.request.BaseRequest;

/**
 * <p>
 * 券商列表
 * </p>
 * Site request (message type 0x68, set by BaseRequest) for the list of brokers the site serves,
 * sent on the main channel by TradeRequests.sendBrokerList. It carries no fields.
 */
public final class BrokerListRequest extends BaseRequest {

    /**
     * 功能号 234
     */
    public static final int FUNCTION_NO = 234;

    /**
     * 构造函数
     */
    public BrokerListRequest() {
        super(BrokerListRequest.FUNCTION_NO);
    }
}
