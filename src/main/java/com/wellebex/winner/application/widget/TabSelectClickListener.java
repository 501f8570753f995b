/*
 * Moves the selection in a MyScrollTabView to the tapped tab. The old tab is deselected, turned
 * black and loses its bottom drawable; the new one is selected, colored red, given the
 * menu_selected bottom drawable and reported to the index listener by its Integer tag.
 */
package com.wellebex.winner.application.widget;

import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.StockColors;

/**
 * 选择哪一个选项卡的点击事件侦听器
 */
final class TabSelectClickListener implements View.OnClickListener {
	final MyScrollTabView tabView;
	
	/**
	 * 构造函数
	 * 
	 * @param tabView 父控件
	 */
	TabSelectClickListener(MyScrollTabView tabView) {
		this.tabView = tabView;
    }
	@Override
	public void onClick(View v) {
		// A repeat tap on the selected tab is ignored only while animated is true; otherwise the
		// same selection is applied again.
		if (tabView.selectedTab == v && tabView.animated)
			return;
		
		tabView.selectedTab.setSelected(false);
		tabView.selectedTab.setTextColor(tabView.getResources().getColor(R.color.black));
		tabView.selectedTab.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, 0);
		v.setSelected(true);
		tabView.selectedTab = (TextView) v;
		tabView.selectedTab.setTextColor(StockColors.getColorById(R.color.title_bg_red));
		tabView.tabListener.onIndexSelected((Integer) v.getTag());
		tabView.selectedIndex = ((Integer) v.getTag()).intValue();
		tabView.selectedTab.setCompoundDrawablesWithIntrinsicBounds(0, 0,0, R.drawable.menu_selected);
	}
}
