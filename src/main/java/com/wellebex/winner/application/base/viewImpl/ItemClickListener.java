/*
 * Forwards every item click on an AbstractListView to its onTimeout method with the row id; the
 * clicked view and position are not used.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final AbstractListView listView;

    ItemClickListener(AbstractListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.listView.onTimeout(id);
    }


}
