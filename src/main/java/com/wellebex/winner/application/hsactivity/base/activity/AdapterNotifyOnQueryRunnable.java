/*
 * Posted by QueryResultHandler to the UI thread after an empty adapter is filled when
 * updateHasMore returns zero, so the list redraws.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

final class AdapterNotifyOnQueryRunnable implements Runnable {
	final QueryResultHandler parent;

	AdapterNotifyOnQueryRunnable(QueryResultHandler parent)
	{ this.parent = parent; }

	@Override
	public void run() {
		this.parent.activity.adapter.notifyDataSetChanged();
	}
}
