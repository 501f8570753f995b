package com.wellebex.winner.application.hsactivity.trade.base.callback;

import com.wellebex.sdk.net.app.packet.RequestPacket;

/**
 * 资金页面的业务处理：生成资金查询请求。
 */
public interface MoneyQueryDelegate {
	RequestPacket onCreatePacket();
}
