/*
 * Filter for CodeTipAdapter that ignores the typed text. It returns the adapter's whole items list
 * when the list has more than one entry, and an empty result otherwise; only a result above one
 * triggers a refresh.
 */
package com.wellebex.winner.application.hsactivity.base.adapter;

import android.widget.Filter;

final class CodeTipFilter extends Filter {
    final CodeTipAdapter adapter;

    private CodeTipFilter(CodeTipAdapter codeTipAdapter) {
        this.adapter = codeTipAdapter;
    }

    CodeTipFilter(CodeTipAdapter codeTipAdapter, byte b) {
        this(codeTipAdapter);
    }

    @Override // android.widget.Filter
    protected final Filter.FilterResults performFiltering(CharSequence key) {
        Filter.FilterResults result = new Filter.FilterResults();
        // A single item gives count 0, so publishResults leaves the list as it is.
        if (this.adapter.items.size() > 1) {
            result.values = this.adapter.items;
            result.count = this.adapter.items.size();
        } else {
            result.values = null;
            result.count = 0;
        }
        return result;
    }

    @Override // android.widget.Filter
    protected final void publishResults(CharSequence key, Filter.FilterResults result) {
        if (result.count > 1) {
            this.adapter.notifyDataSetChanged();
        }
    }
}
