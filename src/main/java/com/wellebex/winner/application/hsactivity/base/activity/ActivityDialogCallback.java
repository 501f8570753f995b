/*
 * Trade callback built on NoOpTradeCallback that overrides only onOpen, passing the given activity
 * and holding to ActivityNavigator to open that holding's stock detail screen.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.app.Activity;

import com.wellebex.winner.model.Holding;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.trade2.NoOpTradeCallback;

final class ActivityDialogCallback extends NoOpTradeCallback
{
	ActivityDialogCallback(AbstractActivity activity)
	{ this.activity = activity; }

	/**
	 * Owning screen stored at construction; onOpen uses the activity passed into the call instead.
	 */
	final AbstractActivity activity;
	@Override
	public final void onOpen(Activity activity, Holding holding)
	{ ActivityNavigator.openStockDetailForActivity(activity, holding); }
}
