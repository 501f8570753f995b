package com.wellebex.winner.application.hybrid;

import android.app.Activity;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;

/**
 * 隐藏加载框 of the host activity.
 */
class HideProgressTask implements Runnable {
	final WinnerFramePlugin plugin;

	HideProgressTask(WinnerFramePlugin plugin) {
		this.plugin = plugin;
	}

	@Override
	public void run() {
		Activity activity = plugin.hybrid.getActivity();
		if (activity instanceof HsMainActivity) {
			((HsMainActivity) activity).dismissLoading();
		} else if (activity instanceof AbstractActivity) {
			((AbstractActivity) activity).dismissProgressDialog();
		}
	}
}
