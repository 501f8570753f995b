package com.wellebex.winner.application.hsactivity.trade.base.business;

import com.wellebex.sdk.common.net.message.ResponseMessage;

/**
 * 委托业务自行处理错误应答。
 */
public interface EntrustSubmitCallback {
	/**
	 * 返回true表示已处理，页面不再提示
	 */
	boolean handleErrorEvent(ResponseMessage message);
}
