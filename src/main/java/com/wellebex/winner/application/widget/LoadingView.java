package com.wellebex.winner.application.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 加载中视图
 * <p>
 * Shows "加载中" with one to three dots that change every 500 ms while the view is attached to a
 * window. A message to its handler hides it.
 */
public class LoadingView extends LinearLayout {

	TextView textView;

	final String[] frames = { ".", "..", "..." };

	int frameIndex = 0;

	final Handler handler = new LoadingHandler(this, Looper.getMainLooper());

	final Runnable animator = new LoadingAnimator(this);

	public LoadingView(Context context) {
		super(context);
		init();
	}

	public LoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER);
		textView = new TextView(getContext());
		textView.setGravity(Gravity.CENTER);
		textView.setText("加载中");
		addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * 设置高度（像素）
	 */
	public final void setViewHeight(int height) {
		ViewGroup.LayoutParams params = getLayoutParams();
		if (params == null) {
			params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, height);
		} else {
			params.height = height;
		}
		setLayoutParams(params);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		handler.removeCallbacks(animator);
		handler.post(animator);
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(animator);
		super.onDetachedFromWindow();
	}

	static void resetFrameIndex(LoadingView view) {
		view.frameIndex = 0;
	}
}
