/*
 * Reacts to a tab being checked in the view's tab group. It resets the background of each tab not
 * being pressed, then hands the button to the view's onTabChecked.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.widget.CompoundButton;

import com.wellebex.winner.trades.R;

final class TabCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final BjhgAgencyEntrustView view;

	TabCheckListener(BjhgAgencyEntrustView bjhgagencyentrustview) {
		this.view = bjhgagencyentrustview;
	}
	
	@Override
	public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
	{

		// Uncheck events are ignored, so a switch is handled once, for the newly checked tab.
		if (flag)
		{
			int j = 0;
			for (j = 0; j < view.tabGroup.getChildCount(); j++)
			{
				if (!view.tabGroup.getChildAt(j).isPressed())
				{
					view.tabGroup.getChildAt(j).setBackgroundResource(R.drawable.tabs_item_bg);
				}
			}
			BjhgAgencyEntrustView.onTabChecked(view, compoundbutton);
		}
	}
}
