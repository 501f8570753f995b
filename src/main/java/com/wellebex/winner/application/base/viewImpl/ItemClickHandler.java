package com.wellebex.winner.application.base.viewImpl;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Forwards taps on a quote list row to the view's onItemClick (which opens the stock's detail).
 */
final class ItemClickHandler implements AdapterView.OnItemClickListener {
    final AbstractBaseHListView listView;

    ItemClickHandler(AbstractBaseHListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listView.onItemClick((ListView) parent, view, position, id);
    }
}
