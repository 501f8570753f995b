/*
 * Converts a tapped row's id into an index inside the currently loaded window.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.view.View;
import android.widget.AdapterView;

final class HListItemClickListener implements AdapterView.OnItemClickListener {
    final AbstractSinglePageHListView listView;

    HListItemClickListener(AbstractSinglePageHListView view) {
        this.listView = view;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id is an absolute row: id 25 with requestPos 20 gives index 5.
        long itemIndex = id - this.listView.requestPos;
        this.listView.onItemSelected(itemIndex);
    }
}
