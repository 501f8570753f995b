/*
 * Opens the detail for a tapped row of the info serials list, passing the parallel serial number,
 * send date and title arrays, the row count and the tapped position.
 */
package com.wellebex.winner.application.widget;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;

/**
 * Click With List
 */
final class SerialsItemClickListener implements AdapterView.OnItemClickListener {
    final InfoSerialsListView list;

    SerialsItemClickListener(InfoSerialsListView list) {
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
            long arg3) {
        // A row view of another type is ignored, while a null view still goes on to open the
        // detail.
        if (arg1 != null) {
            if (!(arg1 instanceof ColligateInfoTitleView))
                return;
        }
        // The adapter refresh comes before selectedPosition is updated, and that position is then
        // passed to openDetail.
        list.adapter.notifyDataSetChanged();
        list.selectedPosition = position;
        InfoSerialsListView.openDetail(list, list.serialNos, list.sendDates,
                list.titles, list.count, list.selectedPosition);
    }
}
