/*
 * Toggles the entrust view's agreement flag on each click and swaps the checkbox image to match,
 * so the shared agreementChecked field and the drawable on screen stay in step. The flag is
 * flipped first, and then the drawable for the new state is set: checked shows select, unchecked
 * shows unselect.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.view.View;

import com.wellebex.winner.trades.R;

final class AgreementCheckListener implements View.OnClickListener {
    final FundFixedInvestEntrustView view;

    AgreementCheckListener(FundFixedInvestEntrustView entrustView) {
        view = entrustView;
    }

    public final void onClick(View clicked) {
        if (this.view.agreementChecked) {
            this.view.agreementChecked = false;
            this.view.agreementImage.setBackgroundResource(R.drawable.unselect);
        } else {
            this.view.agreementChecked = true;
            this.view.agreementImage.setBackgroundResource(R.drawable.select);
        }
    }
}
