/*
 * Sell screen with entrust property "e" and a visible ratio row; the entrustBs "2" assignment
 * repeats the value the parent already sets.
 */
package com.wellebex.winner.sharetransfer.neeq;

import android.os.Bundle;
import android.view.View;

public class NeeqEachSellActivity extends NeeqBaseSellActivity {
    @Override
    public void onWellebexCreate(final Bundle bundle) {
        super.onWellebexCreate(bundle);
        this.submitButton.setText("\u5356\u51fa");
        this.entrustBs = "2";
        this.entrustProp = "e";
        this.ratioLayout.setVisibility(View.VISIBLE);
    }
}
