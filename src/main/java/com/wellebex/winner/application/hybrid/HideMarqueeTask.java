package com.wellebex.winner.application.hybrid;

import android.view.View;

import com.wellebex.stockwinner.sczq.R;

/**
 * 隐藏滚动公告
 */
final class HideMarqueeTask extends ViewVisibilityTask {

	HideMarqueeTask(WinnerFramePlugin plugin) {
		super(plugin, R.id.winner_marquee_layout, View.GONE);
	}
}
