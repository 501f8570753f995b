/*
 * Ties one tab of an HsTabView to its content layout. Construction finds the layout, hides it,
 * moves it into the tab view's content frame if it sits in another parent, and shows the currently
 * selected view again. A click on a tab that is not already selected marks it selected, shows its
 * content and reports its position, which can differ from its layout index, to the tab listener.
 */
package com.wellebex.winner.application.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * 选项卡控件单个选项卡点击事件控件
 */
final class TabItemClickListener implements View.OnClickListener {
	final HsTabView owner;
	private final int index;
	private final View tabView;
	private final CharSequence title;
	private final int position;
	/**
	 * 初始化
	 * 
	 * @param index
	 *            选项卡子布局索引
	 * @param layoutId
	 *            选项卡子布局ID
	 * @param title
	 *            选项卡标题
	 * @param position
	 *            选项卡位置索引
	 */
	TabItemClickListener(HsTabView owner, int index, int layoutId,
			CharSequence title, int position) {
		this.owner = owner;
		this.index = index;
		this.tabView = owner.findViewById(layoutId);
		this.title = title;
		this.position = position;
		if (tabView != null) {
			tabView.setVisibility(View.GONE);
			if (tabView.getParent() != null
					&& !tabView.getParent().equals(owner.contentFrame)) {
				ViewGroup group = (ViewGroup) tabView.getParent();
				group.removeView(tabView);
			}
			if (tabView.getParent() == null)
				owner.contentFrame.addView(tabView);
			if (owner.selectedView != null) {
				HsTabView.showContentView(owner, owner.selectedView);
			}
		}
	}
	@Override
	public void onClick(View v) {
		if (index == owner.selectedIndex)
			return;
		HsTabView.setSelectedTab(owner, index);
		
			HsTabView.showContentView(owner, tabView);
		
		if (owner.tabListener != null)
			owner.tabListener.onTabSelected(position);
	}

}
