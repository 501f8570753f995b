package com.wellebex.winner.application.hsactivity.trade.fund;

/**
 * 基金业务回调
 * 
 */
public interface FundActionCallback {
	/**
	 * 回调执行
	 */
	public void execute();
}
