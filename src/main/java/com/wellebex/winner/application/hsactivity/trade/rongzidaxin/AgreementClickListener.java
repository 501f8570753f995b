/*
 * Opens an agreement through ActivityJumper, passing its URL and title as intent extras. It also
 * marks that agreement read in agreementChecked, which AgreementCheckListener consults before it
 * lets the confirmation box stay ticked.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.tools.ActivityJumper;

/**
 * 打开协议的事件监听器
 * 
 */
final class AgreementClickListener implements View.OnClickListener {
	final XYRAgreementSignEntrustView activity;
	
	AgreementClickListener(XYRAgreementSignEntrustView activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if(this.activity.agreementItems == null || this.activity.agreementItems.size() <= 0){
			return;
		}
		// The clicked view's id doubles as the list index, so each agreement view must carry its
		// position as id. Entry [0] is the title and [1] is the URL.
		String[] lstrAgreementInfo = this.activity.agreementItems.get(v.getId());
		if(lstrAgreementInfo == null){
			return;
		}
		if(lstrAgreementInfo.length < 2){
			return;
		}
		// The read flag is set when the agreement is opened, before navigating, not when the user
		// returns from it.
		this.activity.agreementChecked.set(v.getId(), true);
		Intent intent = new Intent();
		intent.putExtra("key_url",lstrAgreementInfo[1]);
		intent.putExtra("activity_title_key",lstrAgreementInfo[0]);
		ActivityJumper.navigate(this.activity.getContext(), "1-21-33-0-1", intent);
	}
}
