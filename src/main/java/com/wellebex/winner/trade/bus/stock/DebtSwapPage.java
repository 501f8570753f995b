/*
 * Entry page built on the sell page that hands quantity queries and order setup to the inherited
 * seller helper, always with price type "7". setPrice starts a sell query from the view's code,
 * account and market plus the typed price. checkRiskAndSend configures seller with the order
 * fields and registers a DebtSwapRefreshCallback for this page.
 */
package com.wellebex.winner.trade.bus.stock;

import android.content.Context;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.trade.views.HsTradeNormalEntrustView;
import com.wellebex.winner.trades.R;

public class DebtSwapPage extends TradeStockEntrustSellPage {

    public DebtSwapPage(Context context) {
        super(context, null);
    }

    @Override
    protected final void onCreatePage() {
        super.onCreatePage();
        // These run after super.onCreatePage, so the cleared direction, the "--" label and mode
        // "1" replace whatever the sell page set.
        entrustDirection = "";
        entrustView.setEnableLabel("--");
        entrustMode = "1";
        setButtonStyle(0, "委托");
    }

    @Override
    protected final void setPrice(String str) {
        seller.startSellQuery(uiHandler,
                (HsTradeNormalEntrustView) entrustView, entrustView.getCode(),
                entrustView.getSelectedAccount(), entrustView.getMarketCode(),
                "7", str);
    }

    @Override
    protected final void initLayout() {
        inflate(getContext(), R.layout.trade_stock_debt_swap_activity, this);
    }


    @Override
    protected final void checkRiskAndSend(RequestPacket pendingRequest) {
        seller.configureWithPriceType("7", entrustView.getMarketCode(),
                entrustView.getCode(), entrustView.getAmount(), "1",
                entrustView.getSelectedAccount());
        seller.setCallback(new DebtSwapRefreshCallback(this));
    }

    @Override
    public final boolean shouldCheckStock() {
        return false;
    }

    @Override
    protected final void requestPageFocus() {
        super.requestPageFocus();
    }

}
