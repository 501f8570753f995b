package com.wellebex.winner.application.hsactivity.trade.base.action;

/**
 * 委托输入视图向页面报告的事件。
 */
public enum ViewAction {
	/** 视图需要的数据已经取到 */
	DATA_GET
}
