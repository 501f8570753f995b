/*
 * Switches the login form when the trade-type spinner changes. A position past the end of the
 * connection manager's trade-type list hides the input-type and safety rows and clears simple
 * login. A position inside the list shows those rows, stores the matching trade type, and
 * refreshes the branches and recent accounts.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TableRow;

import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.model.Business;
import com.wellebex.winner.trades.R;

final class TradeTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final LoginActivity activity;

    TradeTypeSelectedListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // Selecting the index already held in tradeTypeIndex does nothing, so the work runs only
        // on a real change.
        if (this.activity.tradeTypeIndex != position) {
            this.activity.tradeTypeIndex = position;
            TableRow tradeView = (TableRow) this.activity.findViewById(R.id.inputtyperow);
            // Positions at or beyond size() have no trade type. For example, with 3 types,
            // position 3 takes this branch and returns without changing currentTradeType.
            if (position >= WinnerApplication2.getInstance().getConnectionManager().getTradeTypes().size()) {
                this.activity.isSimpleLogin = false;
                tradeView.setVisibility(View.GONE);
                this.activity.safetyTypeRow.setVisibility(View.GONE);
                this.activity.verifyRow.setVisibility(View.GONE);
                this.activity.safetyPwdRow.setVisibility(View.GONE);
                return;
            }
            this.activity.safetyTypeRow.setVisibility(View.VISIBLE);
            this.activity.verifyRow.setVisibility(View.VISIBLE);
            this.activity.safetyPwdRow.setVisibility(View.VISIBLE);
            // This is set before refreshBranchAndAccount and loadRecentAccounts, so both see the
            // new type.
            this.activity.currentTradeType = WinnerApplication2.getInstance().getConnectionManager().getTradeTypes().get(position);
            this.activity.refreshBranchAndAccount();
            this.activity.loadRecentAccounts();
            tradeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
