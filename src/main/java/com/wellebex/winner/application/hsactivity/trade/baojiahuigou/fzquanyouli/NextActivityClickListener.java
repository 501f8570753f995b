/*
 * Closes the entrust page when its dialog button is clicked, or moves on to the activity named in
 * the page's launch intent.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou.fzquanyouli;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.wellebex.winner.tools.ActivityJumper;

final class NextActivityClickListener implements android.content.DialogInterface.OnClickListener
{
	final BjhgAgencyApplyBusiness business;

	NextActivityClickListener(BjhgAgencyApplyBusiness bjhgagencyapplybusiness) {
		this.business = bjhgagencyapplybusiness;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		String nextId = business.getEntrustPage().getIntent().getStringExtra("next_activity_id");
		// A missing extra yields null, which TextUtils.isEmpty treats like an empty id, so the
		// page just finishes.
		if (TextUtils.isEmpty(nextId))
		{
			business.getEntrustPage().finish();
		}
		else
		{
			ActivityJumper.navigate(business.getEntrustPage(), nextId);
		}
	}
}
