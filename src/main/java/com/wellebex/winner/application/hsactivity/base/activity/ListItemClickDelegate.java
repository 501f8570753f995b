/*
 * Item click listener that forwards each click on the activity's list to onListItemClick, casting
 * the adapter view to ListView.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

final class ListItemClickDelegate implements AdapterView.OnItemClickListener {
	final AbstractBaseHListActivity activity;
	ListItemClickDelegate(AbstractBaseHListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int i,
			long l) {
		// The cast throws ClassCastException when this listener is attached to an adapter view
		// that is not a ListView.
		this.activity.onListItemClick((ListView) adapterView, view, i, l);
	}
}
