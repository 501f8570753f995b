/*
 * Binds the bad-record list: each row's checkbox is set from selectedRecords, and SimpleAdapter
 * then fills the rest of the row.
 */
package com.wellebex.winner.application.hsactivity.trade.usermessage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;

import com.wellebex.winner.trades.R;

import java.util.List;

final class RecordListAdapter extends SimpleAdapter {
    final UserMessageActivity activity;

    public RecordListAdapter(UserMessageActivity userMessageActivity, Context context, List list, int i, String[] strArr, int[] iArr) {
        super(context, list, i, strArr, iArr);
        this.activity = userMessageActivity;
    }

    /**
     * Position i must index badRecords in the same order as the adapter's list, and every record
     * name needs an entry in selectedRecords, since a missing one unboxes null and throws.
     */
    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LinearLayout.inflate(this.activity.getBaseContext(), R.layout.dialog_record_listitem, null);
        }
        ((CheckBox) view.findViewById(R.id.X_checkbox)).setChecked(this.activity.selectedRecords.get(this.activity.badRecords.get(i)));
        return super.getView(i, view, viewGroup);
    }
}
