/*
 * Each run calls requestQuotes on the main view from the Timer's own background thread, not from
 * the UI thread.
 */
package com.wellebex.winner.sharetransfer.quote;

import java.util.TimerTask;

// 定义个刷新报价的定时器
final class RefreshTimerTask extends TimerTask
{
	final ShareTransferMainView mainView;

	RefreshTimerTask(ShareTransferMainView shareTransferMainView)
	{
		mainView = shareTransferMainView;
	}

	public final void run()
	{
	    mainView.requestQuotes();
	}
}
