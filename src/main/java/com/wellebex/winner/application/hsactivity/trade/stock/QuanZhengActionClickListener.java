package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;

//监听按钮，按下时，调用QuanZhengActivity的submit方法
final class QuanZhengActionClickListener implements
		android.view.View.OnClickListener {
	QuanZhengActionClickListener(final QuanZhengActivity quanzhengactivity) {
		activity = quanzhengactivity;
	}

	@Override
	public final void onClick(View view) {
		// All checks and sending are left to submitRights(). This listener adds none.
		activity.submitRights();
	}

	final QuanZhengActivity activity;
}
