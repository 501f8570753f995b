package com.wellebex.winner.application.hsactivity.trade.base.panel;

/**
 * 可委托数量面板：显示出来，并查询当前账户的可委托数量。
 */
public interface TradeEntrustPanel {

	/**
	 * 显示面板
	 */
	void show();

	/**
	 * 发送可委托数量查询，返回是否已发送
	 */
	boolean queryEnableEntrust();
}
