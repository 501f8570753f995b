/*
 * Focus handler whose only action is to read the talkigdata_enable preference and compare it with
 * "1". The result is discarded, so nothing is logged.
 */
package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;

final class FocusLogListener implements View.OnFocusChangeListener {
    final HTLoginActivity activity;

    FocusLogListener(HTLoginActivity act) {
        this.activity = act;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        WinnerApplication.getInstance().getPreferences().getString("talkigdata_enable").equals("1");
    }
}
