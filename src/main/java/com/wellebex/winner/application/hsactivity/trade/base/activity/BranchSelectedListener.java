/*
 * Reacts to a selection in a login-screen spinner. It logs an analytics event when the flag is
 * "1", and treats the login as simple only when the account-type spinner shows the default type's
 * label in hybrid mode. It then shows or hides the branch row to match and reloads the recent
 * accounts.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TableRow;

import com.wellebex.winner.trades.R;
import com.tendcloud.tenddata.TCAgent;

final class BranchSelectedListener implements AdapterView.OnItemSelectedListener {
    final LoginActivity activity;

    BranchSelectedListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        if ("1".equals(this.activity.talkingDataEnable)) {
            TCAgent.onEvent(v.getContext(), "300000");
        }
        this.activity.findViewById(R.id.tradeTypeRow);
        TableRow stockBranchRow = (TableRow) this.activity.findViewById(R.id.stock_branchs);
        // Simple login needs both conditions. Otherwise the branch row is made visible, unless
        // isSecuCenterTrade() is true, in which case its visibility is left as it was.
        if (LoginActivity.defaultAccountType.label.equals(this.activity.accountTypeSpinner.getSelectedItem().toString()) && this.activity.isHybrid) {
            this.activity.isSimpleLogin = true;
            stockBranchRow.setVisibility(View.GONE);
        } else {
            this.activity.isSimpleLogin = false;
            if (!LoginActivity.isSecuCenterTrade()) {
                stockBranchRow.setVisibility(View.VISIBLE);
            }
        }
        this.activity.loadRecentAccounts();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
