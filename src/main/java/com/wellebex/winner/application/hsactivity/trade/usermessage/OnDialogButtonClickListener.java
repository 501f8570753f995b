/*
 * Handles the two buttons of the bad-record selection dialog, and acts only while that dialog
 * exists and is showing. Cancel clears every record's flag in selectedRecords. Confirm walks
 * selectedRecords and turns the checked entries into a display string and a code string, shows the
 * display string in recordView and closes the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.usermessage;

import android.view.View;

import com.wellebex.winner.trades.R;

import java.util.Map;

final class OnDialogButtonClickListener implements View.OnClickListener {
    final UserMessageActivity activity;

    OnDialogButtonClickListener(UserMessageActivity userMessageActivity) {
        this.activity = userMessageActivity;
    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.dialog_cancel && this.activity.dialog != null && this.activity.dialog.isShowing()) {
            // Each name in badRecords is reset to unchecked, so the adapter, which reads
            // selectedRecords, draws every row cleared.
            for (int i = 0; i < this.activity.badRecords.size(); i++) {
                this.activity.selectedRecords.put(this.activity.badRecords.get(i), false);
            }
            this.activity.getRecordNames(this.activity.defaultCombiNo, this.activity.badRecordLabels);
            this.activity.dialog.dismiss();
        } else if (view.getId() == R.id.dialog_determine && this.activity.dialog != null && this.activity.dialog.isShowing()) {
            int i2 = 0;
            // Entries come in the map's iteration order, and i2 counts the checked ones, so the
            // first checked entry starts both strings and later ones are appended. For example, A
            // then B with codes 1 and 2 give selectedCombiNo "A、B" and combiNo "1;2".
            for (Map.Entry entry : this.activity.selectedRecords.entrySet()) {
                String str = (String) entry.getKey();
                if (((Boolean) entry.getValue()).booleanValue()) {
                    if (i2 > 0) {
                        String str2 = this.activity.badRecordCodes.get(str);
                        UserMessageActivity userMessageActivity = this.activity;
                        userMessageActivity.selectedCombiNo = userMessageActivity.selectedCombiNo + "、" + str;
                        UserMessageActivity userMessageActivity2 = this.activity;
                        userMessageActivity2.combiNo = userMessageActivity2.combiNo + ";" + str2;
                    } else {
                        this.activity.selectedCombiNo = str;
                        this.activity.combiNo = this.activity.badRecordCodes.get(str);
                    }
                    i2++;
                }
            }
            // If nothing was checked, both strings keep their earlier values and that old text is
            // shown.
            this.activity.recordView.setText(this.activity.selectedCombiNo);
            this.activity.dialog.dismiss();
        }
    }
}
