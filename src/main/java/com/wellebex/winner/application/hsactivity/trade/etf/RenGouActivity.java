/*
 * Submits a subscription order: after the base setup binds the entry view, buildRequest copies its
 * market, code, account, amount and price into an EntrustOrderRequest with fixed order flags. When
 * refreshAfterSubmit is called, the base refresh runs and then the entry view is cleared.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.trade.request5.EntrustOrderRequest;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFrengouView;
import com.wellebex.winner.trades.R;

public class RenGouActivity extends ETFMainActivity {
    TradeETFrengouView renGouView;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_stock_rengou_activity);
        super.onWellebexCreate(savedInstanceState);
        tradeName = "认购";
        needConfirm = false;
        renGouView = (TradeETFrengouView) entrustView;
    }

    @Override
    public final RequestPacket buildRequest() {
        EntrustOrderRequest entrustOrderRequest = new EntrustOrderRequest();
        entrustOrderRequest.setExchangeType(renGouView.getMarketCode());
        entrustOrderRequest.setStockCode(renGouView.getCode());
        entrustOrderRequest.setStockAccount(renGouView.getSelectedAccount());
        entrustOrderRequest.setEntrustAmount(renGouView.getAmount());
        entrustOrderRequest.setEntrustPrice(renGouView.getPrice());
        // These four values are constants sent with every order from this screen, whatever the
        // view holds.
        entrustOrderRequest.setEntrustBs("1");
        entrustOrderRequest.setEntrustProp("N");
        entrustOrderRequest.setEntrustType("0");
        entrustOrderRequest.putString("query_flag", "A");
        return entrustOrderRequest;
    }

    @Override
    protected final void refreshAfterSubmit(RequestPacket response) {
        // The base refresh runs first, so the view is cleared only afterwards.
        super.refreshAfterSubmit(response);
        renGouView.clear(true);
    }
}
