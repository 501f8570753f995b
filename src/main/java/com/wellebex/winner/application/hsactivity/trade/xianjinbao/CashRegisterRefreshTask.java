/*
 * Runnable posted by CashRegisterResultHandler after a 7418 reply; when run, it calls
 * validateAndSubmit on that handler's activity.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

// 开户申请提交后延迟执行的任务
final class CashRegisterRefreshTask implements Runnable {

	// 所属的Handler
	final CashRegisterResultHandler handler;

	/**
	 * <p>
	 * 构造方法。</p>
	 * 
	 * @param handler
	 *            所属的Handler
	 */
	CashRegisterRefreshTask(CashRegisterResultHandler handler) {
		this.handler = handler;
	}

	// 任务执行方法
	@Override
	public final void run() {
		handler.activity.validateAndSubmit();
	}

}
