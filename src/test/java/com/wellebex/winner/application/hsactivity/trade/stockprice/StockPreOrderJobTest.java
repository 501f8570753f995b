package com.wellebex.winner.application.hsactivity.trade.stockprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.TradeDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C21: the stock pre-order web page (股票预约委托, 1-21-55-1): the screen opens the configured page,
 * and once the page has loaded the app hands it the logged-in account's parameters with the time
 * stamp of the time service (javascript:stockPriceParams), with which the page places pre-orders.
 */
@RunWith(RobolectricTestRunner.class)
public class StockPreOrderJobTest {

    @Test
    public void thePageGetsTheAccountParameters() throws Exception {
        Phone phone = TradeDesk.loggedIn("买入");
        TradeDesk.taps(phone, "更多", "股票埋单");
        phone.waitFor(1500);
        assertTrue(phone.current() instanceof WebHomeTradeActivity);
        WebView web = TradeDesk.find(phone, WebView.class);
        String page = "http://127.0.0.1:9980/stocks/welcome.html";
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // the web engine reports the page loaded (Robolectric loads nothing itself)
        long before = standin.Clock.millis();
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        for (int i = 0; i < 30 && !shadowOf(web).getLastLoadedUrl().startsWith("javascript:"); i++) {
            phone.waitFor(200);
        }
        String call = shadowOf(web).getLastLoadedUrl();
        assertTrue(call, call.startsWith("javascript:stockPriceParams('{") && call.contains("\"op_entrust_way\":\"8\""));
        long stamp = Long.parseLong(call.replaceAll(".*\"timeStamp\":\"?(\\d+).*", "$1"));
        assertTrue(call, stamp >= before && stamp <= standin.Clock.millis());
    }
}
