package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 行情首页各页卡的基类。页卡显示时开始定时刷新，离开时停止。
 * show/activate start the refresh and hide/deactivate stop it; the pager calls the one pair when
 * the page is resumed or paused and the other when the user swipes between pages.
 */
public abstract class AbstractQuoteView extends LinearLayout {

	public AbstractQuoteView(Context context) {
		super(context);
	}

	public AbstractQuoteView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 开始定时刷新并发送请求
	 */
	public abstract void startRefresh();

	/**
	 * 停止定时刷新
	 */
	public abstract void stopRefresh();

	public final void show() {
		startRefresh();
	}

	public final void hide() {
		stopRefresh();
	}

	public final void activate() {
		startRefresh();
	}

	public final void deactivate() {
		stopRefresh();
	}
}
