/*
 * Runnable that reports the activity's list view to itself as a focusable view, skipping the call
 * while the list view is still null.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class ListFocusRunnable
	implements Runnable
{

	ListFocusRunnable(AbstractListActivity listactivity)
	{
		this.activity = listactivity;
	}

	public void run()
	{
		if (this.activity.listView != null)
			this.activity.listView.focusableViewAvailable(this.activity.listView);
	}

	final AbstractListActivity activity;
}
