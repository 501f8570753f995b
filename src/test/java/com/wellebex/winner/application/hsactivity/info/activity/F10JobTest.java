package com.wellebex.winner.application.hsactivity.info.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.tools.AtHome;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * B7: a stock's F10 ("1-6-5", from a quote list row's long-press menu): the sections the site has for the stock, the first one's text,
 * another on a tap; from the stock page's 更多 → F10 the f10_url page of the stock (1-90), with the same sections.
 */
@RunWith(RobolectricTestRunner.class)
public class F10JobTest {
    @Test
    public void showsSectionsAndTheirTexts() throws Exception {
        Phone phone = QuoteScreens.started();
        // 综合排名 → 中国平安 → 更多 → F10: the page the web screen loads (web views do not render here: read from the stand-in)
        QuoteScreens.stockMenu(phone, "601318", R.id.widget_menu_f10).waitFor(1000);
        String url = shadowOf((WebView) phone.find("id:help_contents")).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/web/f10.html?stock_code=601318.SS"));
        // a link tapped on the page opens in the page's own web view
        WebView web = (WebView) phone.find("id:help_contents");
        assertFalse(url, shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url));
        String page = AtHome.page(url);
        assertTrue(page, page.contains("中国平安（模拟资料）：综合金融集团") && page.contains("每股收益 1.20 元"));
        phone.back().back().waitFor(500);
        AtHome.bottom(phone, "首页");

        // DDE决策's 沪深A股 list: the row's long-press menu F10
        phone.tap("DDE决策").waitFor(2000);
        phone.tap("沪深A股").waitFor(2000);
        QuoteScreens.longPressRow(phone, "中国平安", "F10").waitFor(2000);
        assertTrue(phone.current() instanceof NewF10QuoteActivity);
        List<String> texts = phone.texts();
        // stand-in data/f10.csv: two sections of 601318
        assertTrue(texts.toString(), texts.containsAll(List.of("公司概况", "财务摘要")));
        assertTrue(QuoteScreens.text(phone, "info_f10_content").startsWith("中国平安（模拟资料）：综合金融集团"));

        phone.tap("财务摘要").waitFor(1500);
        assertTrue(QuoteScreens.text(phone, "info_f10_content").contains("每股收益 1.20 元"));
    }
}
