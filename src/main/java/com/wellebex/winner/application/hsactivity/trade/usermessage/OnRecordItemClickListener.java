/*
 * Toggles a row's checkbox in the bad-record list and keeps selectedRecords consistent with the
 * exclusive "无" (none) entry. Choosing "无" clears every other record, and choosing any other
 * record clears "无". The checkbox is flipped first, and its new state then decides which map
 * update runs; the adapter is then told to redraw so the other rows follow the map.
 */
package com.wellebex.winner.application.hsactivity.trade.usermessage;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.wellebex.winner.trades.R;

final class OnRecordItemClickListener implements AdapterView.OnItemClickListener {
    final UserMessageActivity activity;

    OnRecordItemClickListener(UserMessageActivity userMessageActivity) {
        this.activity = userMessageActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.X_checkbox);
        if (checkBox.isChecked()) {
            checkBox.setChecked(false);
        } else {
            Log.i("TAG", "取消该选项");
            checkBox.setChecked(true);
            // Checking any row clears "无" first; selectedRecords must hold a "无" key or the
            // unboxing fails.
            if (this.activity.selectedRecords.get("无").booleanValue()) {
                this.activity.selectedRecords.put("无", false);
                this.activity.recordAdapter.notifyDataSetChanged();
            }
        }
        if (this.activity.badRecords.get(i).equals("无") && checkBox.isChecked()) {
            // Every record, including "无", is set to false and "无" is then set to true, which
            // leaves it as the only selection.
            for (int i2 = 0; i2 < this.activity.badRecords.size(); i2++) {
                this.activity.selectedRecords.put(this.activity.badRecords.get(i2), false);
                this.activity.selectedRecords.put("无", true);
            }
            this.activity.recordAdapter.notifyDataSetChanged();
        } else if (this.activity.badRecords.get(i).equals("无") && !checkBox.isChecked()) {
            this.activity.selectedRecords.put(this.activity.badRecords.get(i), false);
            this.activity.recordAdapter.notifyDataSetChanged();
        }
        if (!this.activity.badRecords.get(i).equals("无") && !checkBox.isChecked()) {
            this.activity.selectedRecords.put(this.activity.badRecords.get(i), false);
            this.activity.recordAdapter.notifyDataSetChanged();
        } else if (!this.activity.badRecords.get(i).equals("无") && checkBox.isChecked()) {
            this.activity.selectedRecords.put(this.activity.badRecords.get(i), true);
            // Counts consecutively selected records from index 1 on, and refreshes the adapter
            // only once all of indices 1 to size-1 are selected. For example, with four records
            // and rows 1, 2 and 3 checked, i3 reaches 3.
            int i3 = 0;
            for (int i4 = 1; i4 < this.activity.badRecords.size() && this.activity.selectedRecords.get(this.activity.badRecords.get(i4)).booleanValue(); i4++) {
                i3++;
                if (i3 == this.activity.badRecords.size() - 1) {
                    this.activity.recordAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * The byte argument is ignored.
     */
    OnRecordItemClickListener(UserMessageActivity userMessageActivity, byte b2) {
        this(userMessageActivity);
    }
}
