/*
 * Snaps the index strip to whole screen-width pages when the finger lifts, then starts
 * IndexScrollCheckTask to refresh the visible items once scrolling stops. A fling recognised by
 * the owner's detector moves one page in the direction of scrollVelocity, clamped to the indicator
 * pages. Otherwise the nearest page is picked.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

final class IndexPagerTouchListener implements View.OnTouchListener {
	final IndexBarComponent owner;
	Runnable scrollCheckTask;
	int lastScrollX;

	IndexPagerTouchListener(IndexBarComponent hook) {
		owner = hook;
		scrollCheckTask = new IndexScrollCheckTask(this);
	}

	@Override
	public final boolean onTouch(View v, MotionEvent ev) {
		int newPage;

		if (ev.getAction() == MotionEvent.ACTION_UP) {
			newPage = owner.currentPage;
			if (owner.gestureDetector.onTouchEvent(ev)) {
				if (owner.scrollVelocity > 0f) {
					newPage = owner.currentPage - 1;
					if (newPage < 0) {
						newPage = 0;
					}
				} else if (owner.scrollVelocity < 0f) {
					newPage = owner.currentPage + 1;
					if (newPage >= owner.pageViews.size()) {
						newPage--;
					}
				}
			} else {
				// Rounds to the nearest page: with width 1080 and scrollX 700, (700+540)/1080
				// gives page 1.
				lastScrollX = owner.indexScrollView.getScrollX();
				newPage = (lastScrollX + SplashActivity.screenWidth / 2)
						/ SplashActivity.screenWidth;
			}

			// The target offset is stored so the check task can compare it with where scrolling
			// settles.
			lastScrollX = SplashActivity.screenWidth * newPage;
			owner.indexScrollView.smoothScrollTo(lastScrollX, owner.indexScrollView
					.getScrollY());
			owner.pageViews.get(owner.currentPage).setSelected(false);
			owner.pageViews.get(newPage).setSelected(true);
			owner.currentPage = (byte) newPage;
			// The task re-posts itself every 100 ms until scrollX stops changing.
			new Handler().postDelayed(scrollCheckTask, 100L);
			return true;
		}
		return owner.gestureDetector.onTouchEvent(ev);
	}
}
