package com.wellebex.winner.application.hsactivity.trade.xianjinbao;

// 填充产品代码
final class CashRegisterSetAdapterTask implements Runnable {

	// 所属的Handler
	final CashRegisterResultHandler handler;

	/**
	 * <p>
	 * 构造方法。</p>
	 * 
	 * @param handler
	 *            所属的Handler
	 */
	CashRegisterSetAdapterTask(CashRegisterResultHandler handler) {
		// run() reaches the spinner and adapter through handler.activity, so codeAdapter must
		// be set before it runs.
		this.handler = handler;
	}

	// 任务执行方法
	@Override
	public final void run() {
		//将获取到的产品代码填充到产品代码下拉框中
		handler.activity.codeSpinner.setAdapter(handler.activity.codeAdapter);
	}
}
