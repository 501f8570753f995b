/*
 * Extends ViewFlipper so that horizontal flings page through the children and automatic flipping
 * pauses while the view is touched. The constructor creates a GestureDetector with this class as
 * its listener and also installs a FlipperTouchListener. onTouchEvent stops or restarts flipping
 * by action and then hands the event to the detector, which calls back into onDown and onFling.
 * The private autoFlipEnabled flag gates both automatic flipping and fling paging.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.wellebex.stockwinner.sczq.R;

public class GestureViewFliper extends ViewFlipper implements GestureDetector.OnGestureListener {

	GestureDetector gestureDetector = null;
	private Context mContext = null;
	GestureTouchListener touchListener = null;
	GestureFlipCallback flipCallback = null;
	private boolean autoFlipEnabled = false;

	public GestureViewFliper(Context context, final AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		gestureDetector = new GestureDetector(context, this);
		setLongClickable(true);

		setOnTouchListener(new FlipperTouchListener(this));

	}

	@Override
	public void startFlipping() {

		// Flipping starts only when autoFlipEnabled is set. The push-right animations are then
		// applied, so automatic flips slide the same way as a right-to-left fling.
		if (autoFlipEnabled) {

			super.startFlipping();
			this.setInAnimation(AnimationUtils
					.loadAnimation(mContext, R.anim.push_right_in));
			this.setOutAnimation(AnimationUtils.loadAnimation(mContext,
					R.anim.push_right_out));
		}

	}
	
	@Override
	public void setAutoStart(boolean autoStart) {
		// A request to turn auto-start on is dropped unless autoFlipEnabled is set. A request to
		// turn it off always passes, so touch handling can always disable it.
		if (autoStart && !autoFlipEnabled)
			return;

		super.setAutoStart(autoStart);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Flipping stops on press and restarts on release so a page doesn't change under the
		// finger. The event still goes to the detector so that flings are recognised.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			this.stopFlipping();
			this.setAutoStart(false);
			break;
		case MotionEvent.ACTION_UP:
			this.startFlipping();
			this.setAutoStart(true);
			break;

		}
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Returning true claims the gesture, so the detector's result for ACTION_DOWN keeps the
		// rest of the gesture coming to this view.
		this.stopFlipping();
		this.setAutoStart(false);
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		if (autoFlipEnabled) {
			// A swipe counts only past 120 pixels of horizontal travel. For example, x going from
			// 100 to 260 (+160) shows the previous child, 300 to 150 (−150) shows the next one,
			// and a 90-pixel drag returns false.
			if (e2.getX() - e1.getX() > 120) {
				// 从左向右滑动
				this.setInAnimation(AnimationUtils.loadAnimation(mContext,
						R.anim.push_left_out));
				this.setOutAnimation(AnimationUtils.loadAnimation(mContext,
						R.anim.push_left_in));
				this.showPrevious();
				this.setAutoStart(true);
				this.startFlipping();

				return true;

			} else if (e2.getX() - e1.getX() < -120) {
				// 从右向左滑动
				this.setOutAnimation(AnimationUtils.loadAnimation(mContext,
						R.anim.push_right_out));
				this.setInAnimation(AnimationUtils.loadAnimation(mContext,
						R.anim.push_right_in));
				this.showNext();
				this.setAutoStart(true);
				this.startFlipping();
				return true;

			}
		}
		return false;

	}

	@Override
	public void showNext() {

		super.showNext();

		this.getDisplayedChild();

	}

	@Override
	public void showPrevious() {
		super.showPrevious();
		this.getDisplayedChild();

	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// Scrolls are reported as consumed even though nothing moves.
		return true;

	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}


}
