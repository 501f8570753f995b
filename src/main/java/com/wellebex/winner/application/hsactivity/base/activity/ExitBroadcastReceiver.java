/*
 * Broadcast receiver bound to an activity; onReceive ignores the context and intent and calls the
 * static AbstractActivity.emptyHook.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ExitBroadcastReceiver extends BroadcastReceiver
{
	ExitBroadcastReceiver(AbstractActivity activity) {
		this.activity = activity;
	}

	final AbstractActivity activity;
	public final void onReceive(Context context, Intent intent)
	{ AbstractActivity.emptyHook(); }
}
