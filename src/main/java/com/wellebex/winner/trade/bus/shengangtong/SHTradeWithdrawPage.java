/*
 * Withdraw tab for this trading screen: it reuses TradeWithdrawPage and only swaps its data source
 * for the withdraw query keyed "1-21-58-3", the key SHEntrustWithdrawHandler also uses.
 */
package com.wellebex.winner.trade.bus.shengangtong;

import android.content.Context;
import android.util.AttributeSet;

import com.wellebex.winner.tools.TradeFactory;
import com.wellebex.winner.trade.query.withdraw.TradeWithdrawPage;
import com.wellebex.winner.views.tab.PageEventListener;

public class SHTradeWithdrawPage extends TradeWithdrawPage {

    public SHTradeWithdrawPage(Context context, PageEventListener pageListener) {
        super(context, pageListener);
    }

    public SHTradeWithdrawPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected final void createDataSource() {
        dataSource = TradeFactory.createWithdrawQuery("1-21-58-3");
    }
}
