/*
 * Reacts to any checked-state change by building a fresh request from the owning page, clearing
 * the page's list, and sending the request; the new checked value itself is never read.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.widget.CompoundButton;

import com.wellebex.sdk.net.app.packet.RequestPacket;

/**
 *委托方式单选框的选中监听器 
 */
final class AgencyCheckedListener implements CompoundButton.OnCheckedChangeListener {
	
	final BjhgAgencyPage bjhgagencypage;
	
	AgencyCheckedListener(BjhgAgencyPage bjhgagencypage) {
		this.bjhgagencypage = bjhgagencypage;
	}

	
	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		RequestPacket request = bjhgagencypage.buildRequest();
		// The adapter is dropped before the send so rows from the previous query are not left on
		// screen; a null list view is simply skipped.
		if (bjhgagencypage.listView != null) {
			bjhgagencypage.listView.setAdapter(null);
		}
		bjhgagencypage.sendRequest(request);
		
	}

}
