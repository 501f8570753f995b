package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.entrust.request.EtfCodeRequest;
import com.wellebex.sdk.net.app.packet.RequestPacket;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFxianjinrengouView;
import com.wellebex.winner.trades.R;

/**
 * 跨市现金认购: subscription of a cross-market ETF with cash, sent as the ETF cash order (9835)
 * with the ETF kind of the screen.
 */
public class CrashRengouActivity extends ETFMainActivity {
    TradeETFxianjinrengouView cashRengouView;

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        setContentView(R.layout.trade_stock_xianjinrengou_activity);
        super.onWellebexCreate(savedInstanceState);
        tradeName = "现金认购";
        cashRengouView = (TradeETFxianjinrengouView) entrustView;
    }

    @Override
    public final RequestPacket buildRequest() {
        EtfCodeRequest request = new EtfCodeRequest();
        request.setExchangeType(cashRengouView.getMarketCode());
        request.setStockAccount(cashRengouView.getSelectedAccount());
        request.setStockCode(cashRengouView.getCode());
        request.setEntrustAmount(cashRengouView.getAmount());
        request.setEtfcodeType(getEtfCodeType());
        return request;
    }
}
