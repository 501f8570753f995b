package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.app.Activity;

import com.wellebex.winner.application.base.HomeNoticeManager;

/**
 * Runs once the web home page has been set up, and shows the pending notices.
 */
final class CpscHomeStartTask implements Runnable {
	final CpscHomeView homeView;

	CpscHomeStartTask(CpscHomeView cpscHomeView) {
		homeView = cpscHomeView;
	}

	@Override
	public final void run() {
		// 检查公告信息
		HomeNoticeManager noticeManager = new HomeNoticeManager();
		noticeManager.checkAndShow((Activity) homeView.context);
	}
}
