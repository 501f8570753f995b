package com.wellebex.winner.application.hsactivity.trade.base.callback;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.app.packet.RequestPacket;

/**
 * 查询页面的业务处理：提供查询请求包，处理查询之外的应答。
 */
public interface EntrustQueryCallback {
	/**
	 * 生成查询请求包，返回null时页面不查询
	 */
	RequestPacket onCreatePacket();

	/**
	 * 处理功能号与查询请求不同的应答
	 */
	void handleOtherEvent(ResponseMessage message);
}
