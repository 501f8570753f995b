/*
 * Runs the home notice check for a HybridHomeView. It reads the view's context as an Activity and
 * asks HomeNoticeManager to check for notices and show them.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.app.Activity;

import com.wellebex.winner.application.base.HomeNoticeManager;

final class HybridHomeStartTask implements Runnable {
	final HybridHomeView hybridView;
	HybridHomeStartTask(HybridHomeView hybridHomeView) {
		hybridView = hybridHomeView;
	}

	@Override
	public final void run() {
		// 检查公告信息
		HomeNoticeManager noticeManager = new HomeNoticeManager();
		noticeManager.checkAndShow((Activity) hybridView.context);
	}
}
