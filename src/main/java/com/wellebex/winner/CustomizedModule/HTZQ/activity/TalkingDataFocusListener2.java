package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.tendcloud.tenddata.TCAgent;

final class TalkingDataFocusListener2 implements View.OnFocusChangeListener {
    final HTLoginActivity activity;

    TalkingDataFocusListener2(HTLoginActivity act) {
        this.activity = act;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Logs on gaining and on losing focus alike, and only when tracking is enabled.
        if (WinnerApplication.getInstance().getPreferences().getString("talkigdata_enable").equals("1")) {
            TCAgent.onEvent(v.getContext(), "200038");
        }
    }
}
