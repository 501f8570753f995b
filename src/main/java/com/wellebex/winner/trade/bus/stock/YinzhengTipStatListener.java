/*
 * Row button handler chosen whenever the 1-21-6 config exists for the account's config group. A
 * click passes the adapter's page context and key 1-21-6 to ActivityJumper.navigate.
 */
package com.wellebex.winner.trade.bus.stock;

import android.view.View;

import com.wellebex.winner.tools.ActivityJumper;

final class YinzhengTipStatListener
    implements android.view.View.OnClickListener {
    YinzhengTipStatListener(HoldMoneyAdapter holdmoneyadapter) {
        adapter = holdmoneyadapter;
    }

    public final void onClick(View v) {
        ActivityJumper.navigate(adapter.pageContext, "1-21-6");
    }

    final HoldMoneyAdapter adapter;
}
