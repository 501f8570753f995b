/*
 * Switches the selected tab of an HsTabView4NinePatch. The previously selected button gets the
 * normal text color and the background matching its tag, and the tapped button gets the selected
 * color and background; then the listener is told and the tabs are refreshed. Tags 0 to 2 choose
 * among three background pairs, and a button with any other tag keeps its background.
 * selectedIndex is written last, so refreshTabs and the listener still see the old index.
 */
package com.wellebex.winner.application.widget;

import android.view.View;
import android.widget.Button;

/**
 * 按钮的点击事件
 */
final class TabButtonClickListener implements View.OnClickListener {
	final HsTabView4NinePatch owner;
	private int index;
	/**
	 * Instantiates a new tab button click listener.
	 * 
	 * @param position
	 *            the index
	 */
	public TabButtonClickListener(HsTabView4NinePatch owner,int position) {
		this.owner = owner;
		this.index = position;
	}

	@Override
	public void onClick(View view) {
		if (owner.selectedIndex == index)
			return;
		// -1 means no tab is selected yet, so tab 0 is treated as the previous one and reset.
		if (owner.selectedIndex == -1)
			owner.selectedIndex = 0;
		Button selectedButton = null;
		int tag = ((Integer) view.getTag()).intValue();
		selectedButton = owner.buttons.get(owner.selectedIndex);
		Button button = (Button) view;
		int prevSelectedIndex = ((Integer) selectedButton.getTag()).intValue();
		selectedButton.setTextColor(owner.normalTextColor);
		if (prevSelectedIndex == 0)
			selectedButton.setBackgroundResource(owner.normalBg0);
		else if (prevSelectedIndex == 1)
			selectedButton.setBackgroundResource(owner.normalBg1);
		else if (prevSelectedIndex == 2)
			selectedButton.setBackgroundResource(owner.normalBg2);
		button.setTextColor(owner.selectedTextColor);
		if (tag == 0)
			button.setBackgroundResource(owner.selectedBg0);
		else if (tag == 1)
			button.setBackgroundResource(owner.selectedBg1);
		else if (tag == 2)
			button.setBackgroundResource(owner.selectedBg2);
		if (owner.tabSelectListener != null && owner.notifyOnSelect)
			owner.tabSelectListener.onTabSelected(index);
		HsTabView4NinePatch.refreshTabs(owner);
		owner.selectedIndex = index;
	}
}
