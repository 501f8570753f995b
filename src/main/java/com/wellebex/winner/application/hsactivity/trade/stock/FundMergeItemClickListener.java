/*
 * Applies a pick from the merge screen's code drop-down. The form is reset and the picked position
 * becomes the row index into the activity's queryResult. If that row's code matches the code box,
 * its fund info and exchange type are copied into the activity and the name is shown. The
 * shareholder selection and query follow only when the name and exchange type are both non-blank.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.protocol.TokenPacket;
import com.wellebex.winner.tools.StringUtils2;

final class FundMergeItemClickListener implements AdapterView.OnItemClickListener {
    final FundMergeActivity activity;

    FundMergeItemClickListener(FundMergeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.resetForm(false);
        this.activity.queryResult.setRowIndex(position);
        if (this.activity.getFundCode().equals(this.activity.queryResult.getStockCode())) {
            this.activity.fundInfo = new TokenPacket(this.activity.queryResult.getStockCode(), (short) ((int) this.activity.queryResult.getStockType()));
            this.activity.fundInfo.setToken(StringUtils2.getDisplayName(this.activity.queryResult));
            this.activity.userToken = this.activity.queryResult.getExchangeType();
            this.activity.runOnUiThread(new FundMergeItemNameRunnable(this));
            if (this.activity.queryResult.getStockName().trim().length() > 0 && this.activity.userToken.trim().length() > 0) {
                this.activity.runOnUiThread(new FundMergeItemRefreshRunnable(this));
            }
        }

    }
}
