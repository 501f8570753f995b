/*
 * When a row is tapped, reads the fund code at that row from the controller's current reply and
 * opens the "1-21-54-3" screen with the code and the page's tag as extras. If the page's query is
 * not a TradeQueryController, the click does nothing.
 */
package com.wellebex.winner.trade.bus.fixedinvest.views;

import android.content.Intent;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.tools.ActivityJumper;
import com.wellebex.winner.trade.query.TradeQueryController;
import com.wellebex.winner.trade.views.listview.ListItemClickListener;

final class UnInvestItemClickListener implements ListItemClickListener {
    final FundFixedUnInvestPage page;

    UnInvestItemClickListener(FundFixedUnInvestPage unInvestPage) {
        page = unInvestPage;
    }

    public final void onItemClick(int position) {
        if ((page.query instanceof TradeQueryController)) {
            MultiRecordResponse current = ((TradeQueryController) page.query).getCurrent();
            // The controller's row cursor is moved to the tapped row before fund_code is read.
            current.setRowIndex(position);
            String fundCode = current.getString("fund_code");
            Intent intent = new Intent();
            intent.putExtra("TAG", page.tag);
            intent.putExtra("fund_code", fundCode);
            ActivityJumper.navigate(page.getContext(), "1-21-54-3", intent);
        }
    }

    @Override
    public void onSubItemClick(int position, int id) {
    }
}
