package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.text.TextUtils;
import android.view.View;

/**
 * 点击股票回调数据
 */
final class TradeReportClickListener implements View.OnClickListener {
    final TradeReportAdapter adapter;

    TradeReportClickListener(TradeReportAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        if (this.adapter.detailCallback == null) {
            return;
        }
        String code = v.getTag().toString();

        if (TextUtils.isEmpty(code)) {
            return;
        }

        this.adapter.detailCallback.onCodeSelected(code);
    }
}
