/*
 * Handles a choice in the account-type picker. It may log an analytics event, then recomputes the
 * activity's selection flag, shows the chosen option's name and asks the activity to refresh
 * account suggestions.
 */
package com.wellebex.winner.CustomizedModule.HTZQ.activity;

import android.view.View;

import com.wellebex.winner.CustomizedModule.HTZQ.widget.pickerview.OnOptionsSelectListener;
import com.wellebex.winner.application.base.WinnerApplication;
import com.tendcloud.tenddata.TCAgent;

final class AccountSelectListener implements OnOptionsSelectListener {
    final HTLoginActivity activity;

    AccountSelectListener(HTLoginActivity act) {
        this.activity = act;
    }

    @Override
    public final void onOptionsSelect(int options1, int options2, int options3, View v) {
        if (WinnerApplication.getInstance().getPreferences().getString("talkigdata_enable").equals("1")) {
            TCAgent.onEvent(this.activity, "200036");
        }
        // True only when hybrid mode is on and the chosen option's name equals the user-account
        // option's name.
        this.activity.isAccountSelected = HTLoginActivity.userAccountOption.name.equals(this.activity.accountOptions.get(options1).name) && this.activity.isHybridMode;
        this.activity.accountTypeView.setText(this.activity.accountOptions.get(options1).name);
        this.activity.refreshAccountSuggestions();
    }
}
