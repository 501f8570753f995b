package com.wellebex.winner.application.hybrid;

import android.view.View;

import com.wellebex.stockwinner.sczq.R;

/**
 * 显示滚动公告
 */
final class ShowMarqueeTask extends ViewVisibilityTask {

	ShowMarqueeTask(WinnerFramePlugin plugin) {
		super(plugin, R.id.winner_marquee_layout, View.VISIBLE);
	}
}
