package com.wellebex.winner.application.hsactivity.hybird;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.tools.AtHome;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** H4: news of the watch-list stocks: the 自选 page's 新闻 button opens the web page for those codes (1-45). */
@RunWith(RobolectricTestRunner.class)
public class MyStockNewsJobTest {
    @Test
    public void opensTheNewsPageOfTheWatchList() throws Exception {
        Phone phone = AtHome.phone();
        phone.tap("自选").waitFor(1000);
        phone.tap("新闻").waitFor(500);
        assertTrue(phone.current() instanceof MyStockWebViewActivity);
        assertTrue(phone.texts().toString(), phone.texts().contains("自选新闻"));
        PullToRefreshWebView pull = AtHome.view(phone, com.wellebex.stockwinner.sczq.R.id.wv_mystock);
        WebView web = pull.getRefreshableView();
        String url = shadowOf(web).getLastLoadedUrl();
        // the codes of the watch list (上证指数 and 深证成指 of the shipped list) and the news column
        assertTrue(url, url.startsWith("http://127.0.0.1:9980/web/mystock.html?codes="));
        assertTrue(url, url.contains("4352-1A0001") && url.contains("4608-2A01"));
        assertTrue(url, url.contains("&pid=xwzx"));
        assertTrue(AtHome.page(url).contains("<title>自选资讯</title>"));
        // keys other than back, such as volume, are left to the system
        assertFalse(phone.current().onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_UP,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_VOLUME_UP)));
    }
}
