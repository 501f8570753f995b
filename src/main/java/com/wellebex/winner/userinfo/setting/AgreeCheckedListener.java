/*
 * Keeps the privacy dialog's OK button in step with the agreement check box. Checked enables the
 * button and colors its text with R.color._f24957; unchecked disables it and uses R.color._9b9b9b.
 * It writes straight to the dialog's package-private okButton and context fields.
 */
package com.wellebex.winner.userinfo.setting;

import android.content.res.Resources;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.wellebex.stockwinner.sczq.R;

final class AgreeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final PrivacyPolicyDialog dialog;

    AgreeCheckedListener(PrivacyPolicyDialog privacyPolicyDialog) {
        this.dialog = privacyPolicyDialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        TextView textView;
        Resources resources;
        int i;
        // Both branches only choose the color; the single setTextColor call below applies it.
        if (z) {
            this.dialog.okButton.setEnabled(true);
            textView = this.dialog.okButton;
            resources = this.dialog.context.getResources();
            i = R.color._f24957;
        } else {
            this.dialog.okButton.setEnabled(false);
            textView = this.dialog.okButton;
            resources = this.dialog.context.getResources();
            i = R.color._9b9b9b;
        }
        textView.setTextColor(resources.getColor(i));
    }
}
