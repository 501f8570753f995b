/*
 * Each run shows the next loading frame by appending the current frame to the loading label. It
 * resets the frame index once that index reaches the frame count, then posts the view's animator
 * again after 500 ms.
 */
package com.wellebex.winner.application.widget;

/**
 * 更新加载动画
 */
final class LoadingAnimator implements Runnable {
	final LoadingView view;

	LoadingAnimator(LoadingView view) {
		this.view = view;
	}

	@Override
	public void run() {
		view.textView.setText((new StringBuilder()).append("加载中").append(
				view.frames[view.frameIndex++ % view.frames.length])
				.toString());
		if (view.frameIndex >= view.frames.length)
			LoadingView.resetFrameIndex(view);
		view.handler.postDelayed(view.animator, 500L);
	}

}
