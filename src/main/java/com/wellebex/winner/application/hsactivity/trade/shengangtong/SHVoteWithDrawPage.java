package com.wellebex.winner.application.hsactivity.trade.shengangtong;

import android.content.Context;

import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.query.withdraw.TradeWithdrawPage;
import com.wellebex.winner.views.tab.PageEventListener;

/**
 * Withdraw page for vote declarations. It is built with no page event listener and takes its rows
 * from the "1-21-58-31" withdraw query.
 */
public class SHVoteWithDrawPage extends TradeWithdrawPage {

    public SHVoteWithDrawPage(Context context) {
        super(context, (PageEventListener) null);
    }

    @Override
    protected final void requestPageFocus() {
        // Does nothing beyond the base behaviour.
        super.requestPageFocus();
    }

    @Override
    protected final void createDataSource() {
        // Uses the same page key that VoteWithdrawBus uses for its query.
        dataSource = TradeFactory.createWithdrawQuery("1-21-58-31");
    }
}
