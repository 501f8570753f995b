package com.wellebex.winner.application.hsactivity.quote.base.items;

/**
 * Shows the day of the trend on the dialog's date label. The day comes as yyyyMMdd, e.g.
 * 20240105 shows as "2024-01-05"; a day of 0 or less means the server has no such day.
 */
final class DateUpdateRunnable implements Runnable {

	final HistoryTrendDialog dialog;
	final long date;

	DateUpdateRunnable(HistoryTrendDialog dialog, long date) {
		this.dialog = dialog;
		this.date = date;
	}

	@Override
	public final void run() {
		if (dialog.dateView == null) {
			return;
		}
		if (date <= 0) {
			dialog.dateView.setText("暂无数据");
			return;
		}
		long year = date / 10000;
		long month = date / 100 % 100;
		long day = date % 100;
		dialog.dateView.setText(year + "-" + (month < 10 ? "0" : "") + month + "-" + (day < 10 ? "0" : "") + day);
	}
}
