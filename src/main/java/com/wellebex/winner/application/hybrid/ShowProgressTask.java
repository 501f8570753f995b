package com.wellebex.winner.application.hybrid;

import android.app.Activity;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;

/**
 * 显示加载框 of the host activity.
 */
final class ShowProgressTask implements Runnable {
	final WinnerFramePlugin plugin;

	ShowProgressTask(WinnerFramePlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public void run() {
		Activity activity = plugin.hybrid.getActivity();
		if (activity instanceof HsMainActivity) {
			((HsMainActivity) activity).showLoading();
		} else if (activity instanceof AbstractActivity) {
			((AbstractActivity) activity).showProgressDialog();
		}
	}
}
