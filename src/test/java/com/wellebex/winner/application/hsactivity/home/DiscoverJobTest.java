package com.wellebex.winner.application.hsactivity.home;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import com.wellebex.hybrid.HybridView;
import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.home.components.HomeHybridViewPage;
import com.wellebex.winner.tools.AtHome;
import com.wellebex.winner.trade.TradeDesk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A15: the discover page (1-4-3, opened by the web plugin from the home's web block with the column, e.g. the
 * points mall "3"): for the logged-in client, the discover server's column signed with its time.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverJobTest {
    @Test
    public void opensTheColumnForTheLoggedInClient() throws Exception {
        Phone phone = TradeDesk.loggedIn("买入");
        phone.back();
        AtHome.bottom(phone, "首页");
        // the home's web block (home_model 10) shows web_url_home; its 积分商场 link calls the web plugin
        HomeHybridViewPage pages = find(phone.current().getWindow().getDecorView());
        assertNotNull(pages);
        HybridView block = (HybridView) pages.getPages().get(0);
        String home = "http://127.0.0.1:9980/home/special.html";
        assertEquals(home, shadowOf(block.getWebView()).getLastLoadedUrl());
        assertTrue(AtHome.page(home).contains("go('IntegralMarket')\">积分商场"));
        block.exec("com.wellebex.winner.application.hybrid.WinnerFramePlugin", "IntegralMarket", "home", "[]");
        phone.waitFor(300);
        ZhiGuActivity discover = (ZhiGuActivity) phone.current();
        // the discover server's time is fetched first, then the column is loaded
        AtHome.until(phone, () -> shadowOf(discover.webView).getLastLoadedUrl() != null);
        String url = shadowOf(discover.webView).getLastLoadedUrl();
        assertNotNull(url);
        assertTrue(url, url.startsWith("http://127.0.0.1:9980/zhigu/loadModule?callback=&module=Mall&openId="));
        assertTrue(url, url.matches(".*&timestamp=\\d{13}&version=V1\\.0&sign=.+&password=.+"));
        assertTrue(AtHome.page(url).contains("<title>发现</title>"));
    }

    private static HomeHybridViewPage find(View view) {
        if (view instanceof HomeHybridViewPage) return (HomeHybridViewPage) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                HomeHybridViewPage found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
