/*
 * Sell screen with entrust property "c". It inherits the sell label and entrustBs "2" from
 * NeeqBaseSellActivity, then shows the ratio row, hides the xiwei_ll, account_ll, three-price and
 * divider views, and hints the agreement number range.
 */
package com.wellebex.winner.sharetransfer.neeq;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.winner.sharetransfer.R;

public class NeeqConfirmSellActivity extends NeeqBaseSellActivity {

    private LinearLayout xiweiLayout;
    private LinearLayout accountLayout;
    private View divider;

    @Override
    public void onWellebexCreate(final Bundle bundle) {
        super.onWellebexCreate(bundle);
        // Assigned after super, so orders from this screen carry "c" whatever the base set.
        this.entrustProp = "c";
        this.ratioLayout.setVisibility(View.VISIBLE);
        this.xiweiLayout = (LinearLayout) this.findViewById(R.id.xiwei_ll);
        this.accountLayout = (LinearLayout) this.findViewById(R.id.account_ll);
        this.divider = this.findViewById(R.id.view);
        this.xiweiLayout.setVisibility(View.GONE);
        this.accountLayout.setVisibility(View.GONE);
        this.baseThreePriceView.setVisibility(View.GONE);
        this.divider.setVisibility(View.GONE);
        this.agreementNoEdit.setHint("约定号需要大于等于100万且小于99999999");

    }

}
