/*
 * Sell screen with entrust property "b", inheriting the sell label and entrustBs "2". It then
 * shows the ratio row and hides the xiwei_ll, account_ll and agreement_ll rows, leaving the
 * three-price view and divider as the base left them.
 */
package com.wellebex.winner.sharetransfer.neeq;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.winner.sharetransfer.R;

public class NeeqFixedPriceSellActivity extends NeeqBaseSellActivity {

    private LinearLayout xiweiLayout;
    private LinearLayout accountLayout;
    private LinearLayout agreementLayout;
    @Override
    public void onWellebexCreate(final Bundle bundle) {
        super.onWellebexCreate(bundle);
        this.entrustProp = "b";
        this.ratioLayout.setVisibility(View.VISIBLE);
        this.xiweiLayout = (LinearLayout) this.findViewById(R.id.xiwei_ll);
        this.accountLayout = (LinearLayout) this.findViewById(R.id.account_ll);
        this.agreementLayout = (LinearLayout) this.findViewById(R.id.agreement_ll);
        this.xiweiLayout.setVisibility(View.GONE);
        this.accountLayout.setVisibility(View.GONE);
        this.agreementLayout.setVisibility(View.GONE);
    }

}
