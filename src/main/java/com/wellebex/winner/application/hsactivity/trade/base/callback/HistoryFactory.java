package com.wellebex.winner.application.hsactivity.trade.base.callback;

import com.wellebex.sdk.net.app.packet.RequestPacket;

/**
 * 历史查询页面的业务处理：按起止日期生成查询请求。
 */
public interface HistoryFactory {
	/**
	 * 按起止日期(yyyyMMdd)生成历史查询请求
	 */
	RequestPacket loadHistroy(String startDate, String endDate);

	/**
	 * 详情中显示的字段组名，可为null
	 */
	String getGroup();
}
