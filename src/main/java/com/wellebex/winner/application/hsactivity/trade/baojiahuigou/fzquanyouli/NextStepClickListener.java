/*
 * On the dialog's button click, navigates from the owning dialog's activity to one fixed page id.
 * It passes, as next_activity_id, one of two ids chosen by whether the dialog's type code is "P".
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.tools.ActivityJumper;

/**
 * 对话框按钮点击的监听器,跳往相关页面
 */
final class NextStepClickListener implements DialogInterface.OnClickListener {
	final AgencyProtocolDialog owner;
	
	NextStepClickListener(AgencyProtocolDialog agencyprotocoldialog) {
		super();
		owner = agencyprotocoldialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		Intent intent = new Intent();
		// typeCode must be non-null here; any code other than "P" picks the second id.
		String typeCodeTemp = (owner.typeCode.equals("P") ? "1-21-11-12" : "1-21-11-13");
		intent.putExtra("next_activity_id", typeCodeTemp);
		ActivityJumper.navigate(owner.activity, "1-21-11-15", intent);
	}

}
