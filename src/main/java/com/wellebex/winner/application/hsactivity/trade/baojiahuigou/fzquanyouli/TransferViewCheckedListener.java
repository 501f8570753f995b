/*
 * When a tab in the transfer view becomes checked, resets the background of every tab that is not
 * currently pressed. It then hands the checked button to the view's static tab handler; an uncheck
 * event does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.widget.CompoundButton;

import com.wellebex.winner.trades.R;

/**
 *
 *转帐界面中各Tab的被点击事件监听器
 *
 */
final class TransferViewCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final BjhgAgencyTransferView bjhgagencytransferview;
	TransferViewCheckedListener(BjhgAgencyTransferView bjhgagencytransferview) {
		super();
		this.bjhgagencytransferview = bjhgagencytransferview;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isOpen) {
		if(isOpen){
			final int childCount = bjhgagencytransferview.tabGroup.getChildCount();
			for(int i=0; i<childCount; i++){
				// The pressed tab is left alone here; onTabChecked below applies the selected look
				// to the checked button.
				if(!bjhgagencytransferview.tabGroup.getChildAt(i).isPressed()){
					bjhgagencytransferview.tabGroup.getChildAt(i).setBackgroundResource(R.drawable.tabs_item_bg);
				}
			}
			BjhgAgencyTransferView.onTabChecked(bjhgagencytransferview, buttonView);
		}
	}
}
