package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.view.View;
import android.widget.AdapterView;

/**
 * Remembers the tapped row of a ListChoiceDialog; the value is taken when 确定 is pressed.
 */
final class ChoiceItemListener implements AdapterView.OnItemClickListener
{
    final ListChoiceDialog dialog;

    ChoiceItemListener(final ListChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        this.dialog.selectedIndex = position;
    }
}
