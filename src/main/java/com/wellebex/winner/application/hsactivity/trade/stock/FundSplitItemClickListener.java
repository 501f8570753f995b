/*
 * Applies a pick from the split screen's code drop-down. The form is reset and the picked position
 * becomes the row index into resultInfo. If that row's code equals the code box, its fund info and
 * exchange type are copied into structuredFundInfo and shareholderAccount and the name is shown.
 * The shareholder selection and amount query follow only when the name and account are both
 * non-blank.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.protocol.TokenPacket;
import com.wellebex.winner.tools.StringUtils2;

final class FundSplitItemClickListener implements AdapterView.OnItemClickListener {
    final FundSplitActivity activity;

    FundSplitItemClickListener(FundSplitActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.resetFields(false);
        this.activity.resultInfo.setRowIndex(position);
        if (this.activity.getFundCode().equals(this.activity.resultInfo.getStockCode())) {
            this.activity.structuredFundInfo = new TokenPacket(this.activity.resultInfo.getStockCode(), (short) ((int) this.activity.resultInfo.getStockType()));
            this.activity.structuredFundInfo.setToken(StringUtils2.getDisplayName(this.activity.resultInfo));
            this.activity.shareholderAccount = this.activity.resultInfo.getExchangeType();
            this.activity.runOnUiThread(new FundSplitItemNameRunnable(this));
            if (this.activity.resultInfo.getStockName().trim().length() > 0 && this.activity.shareholderAccount.trim().length() > 0) {
                this.activity.runOnUiThread(new FundSplitItemRefreshRunnable(this));
            }
        }

    }
}
