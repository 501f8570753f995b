package com.wellebex.winner.application.hybrid;

import android.view.View;

import com.wellebex.stockwinner.sczq.R;

/**
 * 隐藏底部菜单
 */
final class HideBottomMenuTask extends ViewVisibilityTask {

	HideBottomMenuTask(WinnerFramePlugin plugin) {
		super(plugin, R.id.main_down_layout, View.GONE);
	}
}
