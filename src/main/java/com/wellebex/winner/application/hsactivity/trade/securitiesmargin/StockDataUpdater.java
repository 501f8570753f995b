package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;

/**
 * Posted to the UI thread. It applies the records to the table and keeps them in recordResponse for
 * later code lookups.
 */
final class StockDataUpdater implements Runnable
{
	final DanBWDActivity activity;
	final MultiRecordResponse data;

	StockDataUpdater(DanBWDActivity act, MultiRecordResponse records)
	{
		this.activity = act;
		this.data = records;
	}

	@Override
	public final void run()
	{
		// 应用表格数据
		activity.chicangView.setData(this.data);
		// 赋至全局变量
		activity.recordResponse = this.data;
	}
}
