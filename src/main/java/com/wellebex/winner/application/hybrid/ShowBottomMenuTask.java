package com.wellebex.winner.application.hybrid;

import android.view.View;

import com.wellebex.stockwinner.sczq.R;

/**
 * 显示底部菜单
 */
final class ShowBottomMenuTask extends ViewVisibilityTask {

	ShowBottomMenuTask(WinnerFramePlugin plugin) {
		super(plugin, R.id.main_down_layout, View.VISIBLE);
	}
}
