package com.wellebex.winner.application.hybrid;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;

/**
 * 设置标题：the host's title bar text, or the window title when it has no title bar.
 */
final class SetTitleTask implements Runnable {
	final WinnerFramePlugin plugin;
	final String title;

	SetTitleTask(WinnerFramePlugin plugin, String title) {
		this.plugin = plugin;
		this.title = title;
	}

	@Override
	public void run() {
		Activity activity = plugin.hybrid.getActivity();
		if (activity == null) {
			return;
		}
		View titleView = activity.findViewById(R.id.title_text);
		if (titleView instanceof TextView) {
			((TextView) titleView).setText(title);
		} else {
			activity.setTitle(title);
		}
	}
}
