/*
 * Row button handler chosen only when the 1-21-7 config exists and 1-21-6 does not. A click passes
 * the adapter's page context and key 1-21-7 to ActivityJumper.navigate.
 */
package com.wellebex.winner.trade.bus.stock;

import android.view.View;

import com.wellebex.winner.tools.ActivityJumper;

final class YinzhengNoticeStatListener
    implements android.view.View.OnClickListener {
    YinzhengNoticeStatListener(HoldMoneyAdapter holdmoneyadapter) {
        adapter = holdmoneyadapter;
    }

    public final void onClick(View v) {
        ActivityJumper.navigate(adapter.pageContext, "1-21-7");
    }

    final HoldMoneyAdapter adapter;
}
