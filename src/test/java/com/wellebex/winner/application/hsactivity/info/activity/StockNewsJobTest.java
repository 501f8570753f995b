package com.wellebex.winner.application.hsactivity.info.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.hybird.JsFunction;
import com.wellebex.winner.tools.AtHome;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIns;

/**
 * B8: a stock's news, notices and reports: the stock page's 新闻 / 公告 / 研报 tabs load the information server's page of
 * that stock (info_url with its code), whose links open an item in 个股资讯 ("1-92",
 * StockInformationMoreActivity, through the page bridge interactObj.forwardUrl). The web views do not
 * render here: the pages are read from the stand-in at the addresses the views load.
 */
@RunWith(RobolectricTestRunner.class)
public class StockNewsJobTest {
    @Test
    public void readsAStocksNewsAndNotices() throws Exception {
        Phone phone = AtHome.phone();
        phone.tap("综合排名").waitFor(2000);
        com.wellebex.winner.sharetransfer.TransferDesk.tapRow(phone, "600036").waitFor(1500);
        Object detail = phone.current();
        phone.tap("新闻").waitFor(500);
        WebView tab = web(field(detail, "webView"));
        String url = shadowOf(tab).getLastLoadedUrl();
        assertTrue(url, url.contains("stock_code=600036.SS") && url.contains("newstype=news"));
        String page = AtHome.page(url);
        List<String[]> news = items("600036", "news");
        for (String[] item : news) {
            assertTrue(page, page.contains(item[4]));
        }
        assertFalse(page, page.contains(items("600036", "notice").get(0)[4]));

        // the newest item's link, as the page calls the bridge with it
        Matcher link = Pattern.compile("forwardUrl\\('([^']+)'\\)").matcher(page);
        assertTrue(page, link.find());
        ((JsFunction) shadowOf(tab).getJavascriptInterface("interactObj")).forwardUrl(link.group(1));
        phone.waitFor(500);
        assertTrue(String.valueOf(phone.current()), phone.current() instanceof StockInformationMoreActivity);
        String article = AtHome.page(shadowOf(web(field(phone.current(), "webView"))).getLastLoadedUrl());
        assertTrue(article, article.contains(news.get(0)[5]));

        phone.back().waitFor(300);
        phone.tap("公告").waitFor(500);
        page = AtHome.page(shadowOf(web(field(detail, "webView"))).getLastLoadedUrl());
        assertTrue(page, page.contains(items("600036", "notice").get(0)[4]));
        phone.tap("研报").waitFor(500); // the 研报 tab lists the stock's reports (newstype=report), not its news
        page = AtHome.page(shadowOf(web(field(detail, "webView"))).getLastLoadedUrl());
        assertTrue(page, page.contains(items("600036", "report").get(0)[4]) && !page.contains(news.get(0)[4]));
    }

    /** The stand-in's items of a stock and kind (its stock_news.csv: id, code, kind, date, title, text), newest first. */
    private static List<String[]> items(String code, String kind) throws Exception {
        List<String[]> out = new ArrayList<>();
        for (String line : Files.readAllLines(new File(StandIns.get().dir, "data/stock_news.csv").toPath())) {
            String[] cells = line.split(",");
            if (cells.length == 6 && cells[1].equals(code) && cells[2].equals(kind)) {
                out.add(cells);
            }
        }
        out.sort((a, b) -> b[3].compareTo(a[3]));
        return out;
    }

    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static WebView web(Object winnerWebView) throws Exception {
        return (WebView) field(winnerWebView, "webView");
    }
}
