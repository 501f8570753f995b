/*
 * Runnable that attaches spinnerAdapter to codeSpinner; FundsReserveResultHandler posts it with
 * runOnUiThread after building the adapter for a 7470 reply.
 */
package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

// 设置适配器Task
final class FundsReserveSetAdapterTask implements Runnable {

	// 所属的Handler
	final FundsReserveResultHandler handler;

	/**
	 * <p>
	 * 构造方法。</p>
	 * 
	 * @param handler
	 *            所属的Handler
	 */
	FundsReserveSetAdapterTask(FundsReserveResultHandler handler) {
		this.handler = handler;
	}

	// 任务执行方法
	@Override
	public final void run() {
		handler.activity.codeSpinner.setAdapter(handler.activity.spinnerAdapter);
	}

}
