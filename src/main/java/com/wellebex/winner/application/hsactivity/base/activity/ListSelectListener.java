/*
 * Item click listener that passes the clicked row's id, not its position, to the activity's
 * onPageIdChanged; the adapter view and clicked view are not used.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.AdapterView;

final class ListSelectListener implements AdapterView.OnItemClickListener {
    final AbstractListActivity activity;

    ListSelectListener(AbstractListActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView view, View view1, int i, long l) {
        this.activity.onPageIdChanged(l);
    }
}
