package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.wellebex.winner.application.widget.NoticeNum;

/**
 * 轮播广告: a ViewPager that shows the ad images (URLs or drawable ids as text) and moves on to
 * the next one every few seconds. Touching stops the rolling; a short tap without sliding reports
 * the current image to the item listener; releasing starts the rolling again. The dots below
 * (indicator) follow the current page.
 */
public class RollViewPager extends ViewPager {

	/** 自动轮播间隔 (ms) */
	static final long ROLL_INTERVAL = 4000L;

	final Context context;
	String[] images = new String[0];
	int currentIndex = 0;
	NoticeNum indicator;
	OnItemSelectedListener itemSelectedListener;
	final PointF touchPoint = new PointF();
	final PointF pressPoint = new PointF();
	long pressTime;
	final RollHandler handler = new RollHandler(this);
	final Runnable rollTask = new AutoRollTask(this);
	final View.OnTouchListener touchListener = new RollTouchListener(this);

	public RollViewPager(Context context) {
		this(context, null);
	}

	public RollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setOnPageChangeListener(new RollPageChangeListener(this));
	}

	/**
	 * Shows the given images with the given dots; listener gets the index of a tapped image.
	 */
	public final void setImageUrls(String[] urls, NoticeNum indicator, OnItemSelectedListener listener) {
		this.images = urls == null ? new String[0] : urls;
		this.indicator = indicator;
		this.itemSelectedListener = listener;
		currentIndex = 0;
		setAdapter(new RollPagerAdapter(this));
		if (indicator != null && images.length > 0) {
			indicator.selectPoint(0);
		}
	}

	public final boolean hasItems() {
		return images.length > 0;
	}

	/**
	 * Schedules the next page change; with fewer than two images nothing rolls.
	 */
	public final void startRolling() {
		handler.removeCallbacks(rollTask);
		if (images.length > 1) {
			handler.postDelayed(rollTask, ROLL_INTERVAL);
		}
	}

	public final void stopRolling() {
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Goes back to the first image (after the image list changed in place).
	 */
	public final void resetPosition() {
		currentIndex = 0;
		if (getAdapter() != null) {
			getAdapter().notifyDataSetChanged();
			setCurrentItem(0, false);
		}
	}

	/**
	 * Stops rolling for good; called when the home page goes away.
	 */
	public final void destroy() {
		stopRolling();
		itemSelectedListener = null;
	}
}
