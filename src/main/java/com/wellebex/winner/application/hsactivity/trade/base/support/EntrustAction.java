package com.wellebex.winner.application.hsactivity.trade.base.support;

/**
 * 委托界面发给委托页/业务类的动作。
 */
public enum EntrustAction {
	/** 界面初始化完毕 */
	VIEW_INIT,
	/** 输入代码后查询代码信息 */
	QUERY_CODE,
	/** 代码输入框失去焦点 */
	CODE_LOST_FOCUS,
	/** 查询可用资金 */
	QUERY_AVAILABLE_FUNDS,
	/** 查询可买数量 */
	QUERY_AVAILABLE_BUY_AMOUNT,
	/** 查询合同 */
	QUERY_CONTRACT,
	/** 下拉框选中项变化 */
	SPINNER_SELECT,
	/** 委托重置 */
	ENTRUST_RESET,
	/** 约定购回：日期变化 */
	CONVENTION_DATE_CHANGE,
	/** 约定购回：类型变化 */
	CONVENTION_TYPE_CHANGE,
	/** 分页标签切换 */
	VIEW_TAB_CHANGED
}
