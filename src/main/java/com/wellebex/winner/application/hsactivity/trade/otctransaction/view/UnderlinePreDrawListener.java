/*
 * Waits until the tab view's indicator has a measured width, then unregisters itself, sets tabStep
 * to half the screen width, computes tabOffsets from the tab bar's children, marks the view as
 * laid out and reapplies the stored selection. Returning true lets the frame draw, while returning
 * false cancels this frame's drawing.
 */
package com.wellebex.winner.application.hsactivity.trade.otctransaction.view;

import android.view.View;
import android.view.ViewTreeObserver;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractTradeActivity;

final class UnderlinePreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	final OTCUnderlineTabView	view;

	UnderlinePreDrawListener(OTCUnderlineTabView view) {
		this.view = view;
	}

	@Override
	public boolean onPreDraw() {
		if (view.indicator != null) {
			// indicator布局尚未完成，等待之
			if (view.indicator.getWidth() == 0) {
				// The listener stays registered, so it runs again on the next frame.
				return true;
			}
			// 登出监听器
			view.getViewTreeObserver().removeOnPreDrawListener(this);
			// 获取indicator的执行距离
			view.tabStep = AbstractTradeActivity.screenWidth / 2;
		}
		// 计算tabs的位置
		int offset = 0;
		int count = view.tabBar.getChildCount();
		// Children alternate label and spacer, so i / 2 is the title index at even i. The first
		// and last branches subtract the slot's current value, which is 0 in a fresh array. For 3
		// labels 360 wide with spacers 10 wide, tabOffsets[1] becomes 360 + 10 + 180 = 550, and
		// tabOffsets[2] becomes 180 + 10 + 360 = 550.
		for (int i = 0; i < count; i++) {
			View child = view.tabBar.getChildAt(i);
			if (i == 0) {
				offset = child.getWidth() - view.tabOffsets[i];
			} else if (i % 2 == 1) {
				offset += child.getWidth();
			} else if (i == (count - 1)) {
				view.tabOffsets[i / 2] = offset + child.getWidth() - view.tabOffsets[i / 2];
			} else {
				int halfWidth = child.getWidth() / 2;
				view.tabOffsets[i / 2] = offset + halfWidth;
				offset = halfWidth;
			}
		}

		// 完成布局，注入
		view.laidOut2 = true;
		view.updateSelected(view.selectedIndex2);
		return false;
	}

}
