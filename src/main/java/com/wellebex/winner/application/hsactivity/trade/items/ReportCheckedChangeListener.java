/*
 * When a button becomes checked, uses its tag as the key into the owner's option book, shows those
 * options in the adapter, and reports the key and list to selectListener if it is set.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.widget.CompoundButton;

import com.wellebex.winner.application.hsactivity.trade.base.support.OptionEntry;

import java.util.List;

final class ReportCheckedChangeListener implements
        CompoundButton.OnCheckedChangeListener {
    final TradeTReportView owner;

    ReportCheckedChangeListener(TradeTReportView v) {
        this.owner = v;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every change is ignored before the option book is loaded.
        if (owner.optionBook == null)
            return;
        // Unchecking a button leaves the shown list unchanged.
        if (isChecked) {
            // The button must carry a tag, since toString is called on it directly.
            String f = buttonView.getTag().toString();
            List<OptionEntry> data = owner.optionBook
                    .getOptionsFor(f);
            owner.adapter.setItems(data);
            owner.adapter.notifyDataSetChanged();

            if (null != owner.selectListener) {

                owner.selectListener.onReportSelected(f,
                        data);
            }
        }
    }
}
