/*
 * Logs TCAgent event "200037" each time the watched view gains or loses focus, only while the
 * talkigdata_enable preference is "1".
 */
package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.tendcloud.tenddata.TCAgent;

final class TalkingDataFocusListener implements View.OnFocusChangeListener {
    final HTLoginActivity activity;

    TalkingDataFocusListener(HTLoginActivity act) {
        this.activity = act;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (WinnerApplication.getInstance().getPreferences().getString("talkigdata_enable").equals("1")) {
            TCAgent.onEvent(v.getContext(), "200037");
        }
    }
}
