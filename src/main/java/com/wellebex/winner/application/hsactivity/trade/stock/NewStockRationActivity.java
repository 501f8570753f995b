/*
 * Reuses the stock buy screen for new-share subscription. It sets its own layout, sets entrust
 * function 107 and starts with submitting set to true. After submit it skips the convertible-bond
 * step, it accepts any price, and it refreshes by querying with the quote init date as the collect
 * date.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import com.wellebex.a.c.a.a.message.MultiRecordResponse;
import com.wellebex.winner.application.base.WinnerApplication2;
import com.wellebex.winner.network.TradeRequests;
import com.wellebex.winner.tools.Logger;
import com.wellebex.winner.trades.R;

public class NewStockRationActivity extends StockBuyActivity {
    @Override
    protected final void setContentLayout() {
        setContentView(R.layout.trade_stock_buynewstock_activity);
        this.entrustFunctionId = 107;
        this.submitting = true;
    }

    @Override
    public CharSequence getCustomeTitle() {
        return "新股申购";
    }

    @Override
    protected final void onSubmitDone() {
        // The subscription goes to the order check (confirm) without the convertible-bond dialog.
        afterConvertBondCheck();
    }

    @Override
    protected final void onRefresh() {
        MultiRecordResponse multiRecordResponse = new MultiRecordResponse(103, 107);
        multiRecordResponse.putString("position_str", "");
        String collectDate = WinnerApplication2.getInstance().getPreferences().getValue("quote_init_date");
        multiRecordResponse.putString("collect_date", collectDate);
        // When counter_type is "2" the collect date is sent empty, though the log below still
        // prints the preference value.
        if (WinnerApplication2.getInstance().getPreferences().getValue("counter_type").equals("2")) {
            multiRecordResponse.putString("collect_date", "");
        }
        Logger.log("新股申购持仓时间--------->" + collectDate);
        TradeRequests.request(multiRecordResponse, this.tradeCallback, true);
    }

    @Override
    protected final boolean isPriceValid() {
        // Returns true for any price, so no price rule applies to a subscription here.
        return true;
    }
}
