/*
 * Detects the soft keyboard by comparing the root frame's current height with the first height it
 * reported, and moves the login header to match. The header movement is run by a LogoAnimTask
 * stored on the activity; it is cancelled and replaced on each change so that only one runs at a
 * time. The logo icon and the text image cross-fade over 300 ms, and the bottom description is
 * hidden while the header is raised. The activity's headerRaised flag makes each direction run
 * once for each keyboard show or hide.
 */
package com.wellebex.winner.userinfo.login;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;

final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final UserLoginActivity activity;

	KeyboardLayoutListener(UserLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onGlobalLayout() {
		// The first layout pass records the full height and later passes keep it. A smaller height
		// after that means the keyboard has shrunk the window.
		activity.fullHeight = (activity.fullHeight == 0 ? activity.rootFrame.getHeight() : activity.fullHeight);
		if (activity.rootFrame.getHeight() < activity.fullHeight) {
			if (!activity.headerRaised) {
				activity.headerRaised = true;
				// delta is totalDelta split over 30 intervals. For example, headerOffset 300 gives
				// totalDelta -300 and delta -10, with the task starting from 0.
				int totalDelta = -activity.headerOffset;
				int interval = 30;
				int speed = 10;
				int delta = (int) (totalDelta / (1.0 * interval));
				boolean cancel = activity.animTask != null;
				if (cancel) {
					activity.animTask.cancel(true);
				}
				activity.animTask = new LogoAnimTask(activity);
				activity.animTask.execute(0, delta, interval, speed, totalDelta);
				AlphaAnimation alphaOut = new AlphaAnimation(1.0f, 0f);
				alphaOut.setDuration(300);
				alphaOut.setFillAfter(true);
				AlphaAnimation alphaIn = new AlphaAnimation(0f, 1.0f);
				alphaIn.setFillAfter(true);
				alphaIn.setDuration(300);
				activity.headIconView.startAnimation(alphaOut);
				activity.headTextView.startAnimation(alphaIn);
				if (activity.headTextView.getVisibility() == View.INVISIBLE) {
					activity.headTextView.setVisibility(View.VISIBLE);
				}
				activity.bottomDescView.setVisibility(View.INVISIBLE);
			}
		} else if (activity.headerRaised) {
			// The downward move starts from the layout's current on-screen y rather than a fixed
			// offset. For example, y = -150 gives totalDelta 150, delta 5, and a target of 0.
			int[] location = new int[2];
			activity.loginRootLayout.getLocationOnScreen(location);
			activity.headerRaised = false;
			int totalDelta = -location[1];
			int interval = 30;
			int speed = 10;
			int delta = (int) (totalDelta / (1.0 * interval));
			if (activity.animTask != null) {
				activity.animTask.cancel(true);
			}
			activity.animTask = new LogoAnimTask(activity);
			activity.animTask.execute(location[1], delta, interval, speed, 0);
			AlphaAnimation alphaOut = new AlphaAnimation(1.0f, 0f);
			alphaOut.setDuration(300);
			alphaOut.setFillAfter(true);
			AlphaAnimation alphaIn = new AlphaAnimation(0f, 1.0f);
			alphaIn.setFillAfter(true);
			alphaIn.setDuration(300);
			activity.headIconView.startAnimation(alphaIn);
			activity.headTextView.startAnimation(alphaOut);
			activity.bottomDescView.setVisibility(View.VISIBLE);
		}
	}
}
