/*
 * Handler bound to the given looper that hides the loading view, setting it GONE, for every
 * message whatever its what code or contents.
 */
package com.wellebex.winner.application.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * 事件处理对象
 */
final class LoadingHandler extends Handler {
	final LoadingView view;

	LoadingHandler(LoadingView view,Looper looper) {
		super(looper);
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		view.setVisibility(View.GONE);
	}
}
