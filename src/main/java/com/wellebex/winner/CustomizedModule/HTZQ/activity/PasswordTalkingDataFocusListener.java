/*
 * On every focus change of the watched view, gained or lost, sends TCAgent event "200038",
 * provided the talkigdata_enable preference equals "1".
 */
package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.tendcloud.tenddata.TCAgent;

final class PasswordTalkingDataFocusListener implements View.OnFocusChangeListener {
    final HTLoginActivity activity;

    PasswordTalkingDataFocusListener(HTLoginActivity act) {
        this.activity = act;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (WinnerApplication.getInstance().getPreferences().getString("talkigdata_enable").equals("1")) {
            TCAgent.onEvent(v.getContext(), "200038");
        }
    }
}
