/*
 * Sends TCAgent event "200041" whenever the watched compound button changes state. It does this
 * only when the talkigdata_enable preference equals "1", and it does not use the new checked
 * value.
 */
package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.widget.CompoundButton;

import com.wellebex.winner.application.base.WinnerApplication;
import com.tendcloud.tenddata.TCAgent;

final class CheckedChangeTrackListener implements CompoundButton.OnCheckedChangeListener {
    final HTLoginActivity activity;

    CheckedChangeTrackListener(HTLoginActivity act) {
        this.activity = act;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (WinnerApplication.getInstance().getPreferences().getString("talkigdata_enable").equals("1")) {
            TCAgent.onEvent(buttonView.getContext(), "200041");
        }
    }
}
