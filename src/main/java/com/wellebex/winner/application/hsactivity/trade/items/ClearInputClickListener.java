/*
 * On click, empties the owner's code field if it holds text, and resets the percent buttons even
 * when the field was already empty.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import android.text.TextUtils;
import android.view.View;

final class ClearInputClickListener implements View.OnClickListener {
    final TradeNormalEntrustView owner;

    ClearInputClickListener(TradeNormalEntrustView v) {
        this.owner = v;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(owner.codeEdit.getText())) {
            owner.codeEdit.setText("");
        }
        owner.percentButtons.reset();
    }

}
