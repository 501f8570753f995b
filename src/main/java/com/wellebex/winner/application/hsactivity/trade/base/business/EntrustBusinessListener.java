package com.wellebex.winner.application.hsactivity.trade.base.business;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;

/**
 * 委托业务在列表显示前过滤或重组查询结果。
 */
public interface EntrustBusinessListener {
	MultiRecordResponse handleTradeQuery(MultiRecordResponse response);
}
