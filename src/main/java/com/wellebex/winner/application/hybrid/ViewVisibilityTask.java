package com.wellebex.winner.application.hybrid;

import android.app.Activity;
import android.view.View;

/**
 * Shows or hides a view of the activity that hosts the plugin's page (UI thread). Activities
 * without that view are left as they are.
 */
class ViewVisibilityTask implements Runnable {
	final WinnerFramePlugin plugin;
	private final int viewId;
	private final int visibility;

	ViewVisibilityTask(WinnerFramePlugin plugin, int viewId, int visibility) {
		this.plugin = plugin;
		this.viewId = viewId;
		this.visibility = visibility;
	}

	@Override
	public void run() {
		Activity activity = plugin.hybrid.getActivity();
		View view = activity == null ? null : activity.findViewById(viewId);
		if (view != null) {
			view.setVisibility(visibility);
		}
	}
}
