package com.wellebex.winner.application.hsactivity.hybird;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;


import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.tools.AtHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * H7: a configured web page: the mall (2-38, as the home function button opens it with the
 * store_list_url address), whose purchase links call the app through the storeAction bridge; 选股 (1-65,
 * select_stock_url): the market's securities by the day's change.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageJobTest {
    @Test
    public void opensTheMallWhosePurchaseLinkAsksForTheTradeLogin() throws Exception {
        Phone phone = AtHome.phone();
        phone.tap("商城");
        phone.waitFor(500);
        WebViewGeneralActivity mall = (WebViewGeneralActivity) phone.current();
        assertTrue(phone.texts().toString(), phone.texts().contains("商城"));
        String url = shadowOf(mall.webView).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:9980/web/store_list.html", url);
        assertTrue(AtHome.page(url).contains("storeAction.OTCdeal('{&quot;fund_code&quot;:&quot;SC0001&quot;"));

        // the page's 认购 link of SC0001: OTC subscription, which needs the trade login first
        GeneralJsBridge bridge = (GeneralJsBridge) shadowOf(mall.webView).getJavascriptInterface("storeAction");
        bridge.OTCdeal("{\"fund_code\":\"SC0001\",\"prod_status\":\"0\"}");
        phone.waitFor(1000);
        assertEquals("LoginActivity", phone.current().getClass().getSimpleName());
        assertEquals("SC0001", phone.current().getIntent().getStringExtra("fund_code"));

        // back from the login to the mall, whose back key then leaves it (no download under way); other keys,
        // such as volume, are left to the system
        phone.back().waitFor(500);
        assertSame(mall, phone.current());
        assertFalse(mall.onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_UP,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_UP)));
        phone.back().waitFor(500);
        assertTrue(mall.isFinishing());

        // 首页 → 选股: the page lists the securities with their price and change, the higher change first
        phone.tap("选股").waitFor(500);
        String page = AtHome.page(shadowOf(((WebViewGeneralActivity) phone.current()).webView).getLastLoadedUrl());
        standin.Instrument up = standin.StandIns.get().market.find("601318"), down = standin.StandIns.get().market.find("600519");
        assertTrue(up.ratio() > down.ratio());
        int upRow = page.indexOf("<td>中国平安</td><td>601318</td><td>" + standin.Book.fmt(up.last(), 2) + "</td><td>" + standin.Book.fmt(up.ratio(), 2) + "%");
        assertTrue(page, upRow > 0 && upRow < page.indexOf("<td>贵州茅台</td><td>600519</td>"));
    }
}
