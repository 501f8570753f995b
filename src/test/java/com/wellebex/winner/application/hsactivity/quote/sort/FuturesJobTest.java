package com.wellebex.winner.application.hsactivity.quote.sort;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;
import com.wellebex.winner.application.base.viewImpl.QuoteView.FuturesQuoteView;
import com.wellebex.winner.application.manager.page.PageNavigator;
import com.wellebex.winner.tools.AtHome;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import standin.Book;
import standin.Instrument;
import standin.StandIns;

/**
 * B18: futures quotes: the futures list ("1-13-1", 期货列表, the CFFEX group 中金) opens the stock index futures
 * ("1-13", 股指期货: FuturesPaiming) with each contract's last price, change, change %, change of open interest,
 * volume, open interest, open, high, low and previous settlement; the global indices ("1-32", 全球指数) list each
 * region's indices (tab 亚太指数 first, 欧美指数 picked from its tab's menu) with last, change %, change, previous close,
 * high, low, best bid and ask; the outer futures ("1-15", 外盘期货, first kind 金属) with last, change %, change,
 * volume in lots, open interest, the day's settlement, open, high and low; the exchange rates ("1-16", 外汇行情).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FuturesJobTest {
    @Test
    public void listsFuturesIndicesAndRates() throws Exception {
        Phone phone = QuoteScreens.started();
        phone.tap("期货行情").waitFor(1500);
        tapRow(phone, "股指期货");
        phone.waitFor(2000);
        assertTrue(PageNavigator.getInstance().getCurrentPage() instanceof FuturesQuoteView);

        List<String> texts = phone.texts();
        int contracts = 0;
        for (Instrument i : StandIns.get().market.all()) {
            if (i.type != 0x4501) {
                continue;
            }
            contracts++;
            long[] interest = StandIns.get().market.openInterest.get(i.code);
            // prices with the contract's own decimals
            List<String> row = List.of(i.name, i.code, Book.fmt(i.last(), i.decimals), Book.fmt(i.change(), i.decimals),
                    String.format(Locale.US, "%.2f%%", i.ratio()), (interest[1] - interest[0]) + ".00",
                    String.valueOf(i.volume()), String.valueOf(interest[1]), Book.fmt(i.open(), i.decimals),
                    Book.fmt(i.high(), i.decimals), Book.fmt(i.low(), i.decimals), Book.fmt(i.prevClose, i.decimals));
            int at = texts.indexOf(i.name);
            assertTrue(texts.toString(), at >= 0);
            assertEquals(row, texts.subList(at, at + row.size()));
        }
        assertTrue(contracts > 1);
        // a contract's row opens its page with the list's figures (the full realtime record of a future)
        Instrument ic = StandIns.get().market.find("IC2612");
        com.wellebex.winner.trade.TradeDesk.tapRow(phone, phone.current().getWindow().getDecorView(), ic.name);
        phone.waitFor(2000);
        texts = phone.texts();
        assertEquals(Book.fmt(ic.last(), ic.decimals), QuoteScreens.text(phone, "TV_price_current"));
        assertEquals(Book.fmt(ic.prevClose, ic.decimals), texts.get(texts.indexOf("昨结") + 1));
        assertEquals(Book.fmt(ic.open(), ic.decimals), texts.get(texts.indexOf("今开") + 1));
        phone.back();

        AtHome.bottom(phone, "首页").tap("全球指数").waitFor(2000);
        assertTrue(phone.current() instanceof GlobalIndexActivity);
        assertIndices(phone, 0x5100);
        phone.tap("欧美指数").waitFor(500);
        android.view.View item = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "欧美指数");
        item.performClick();
        phone.waitFor(2000);
        assertIndices(phone, 0x5200);

        phone.back().waitFor(500);
        phone.tap("外盘行情").waitFor(2000);
        assertTrue(phone.current() instanceof OuterDiscActivity);
        texts = phone.texts();
        contracts = 0;
        for (Instrument i : StandIns.get().market.all()) {
            if (i.type != 0x5311) {
                continue;
            }
            contracts++;
            int at = texts.indexOf(i.name);
            assertTrue(texts.toString(), at >= 0);
            // name, code, (price columns), volume in contracts, open interest, settlement (the day's average price)
            assertEquals(List.of(i.name, i.code), texts.subList(at, at + 2));
            // the last price whole, in the decimals of the kind's most precise contract (silver's 3)
            assertEquals(i.last(), Double.parseDouble(texts.get(at + 2)), 1e-9);
            assertEquals(List.of(String.format(Locale.US, "%.2f", (double) i.volume()),
                    String.valueOf(StandIns.get().market.openInterest.get(i.code)[1]),
                    // in the decimals the market info gives the kind
                    com.wellebex.a.c.a.a.indicator.SecurityInfoTable.formatFor(new com.wellebex.protocol.Identifier(i.code, i.type))
                            .format(Math.round(i.amount() / i.volume() * 1000) / 1000.0)), texts.subList(at + 5, at + 8));
            // last, change %, change, open, high and low from the list's own answer
            java.text.DecimalFormat f = com.wellebex.a.c.a.a.indicator.SecurityInfoTable.formatFor(
                    new com.wellebex.protocol.Identifier(i.code, i.type));
            assertEquals(List.of(f.format(i.last()), String.format(Locale.US, "%.2f%%", i.ratio()), f.format(i.change())),
                    texts.subList(at + 2, at + 5));
            assertEquals(List.of(f.format(i.open()), f.format(i.high()), f.format(i.low())), texts.subList(at + 8, at + 11));
        }
        assertTrue(contracts > 1);
        // the NYMEX tab's kind (energy) lists NYMEX crude oil
        phone.tap("NYMEX").waitFor(300);
        com.wellebex.winner.trade.TradeDesk.tap(phone, ShadowDialog.getLatestDialog().getWindow().getDecorView(), "能源");
        phone.waitFor(1500);
        Instrument cl = StandIns.get().market.find("CL");
        texts = phone.texts();
        int oil = texts.indexOf("NYMEX原油");
        assertTrue(texts.toString(), oil >= 0 && !texts.contains("COMEX黄金"));
        assertEquals(List.of("CL", com.wellebex.a.c.a.a.indicator.SecurityInfoTable.formatFor(
                new com.wellebex.protocol.Identifier(cl.code, cl.type)).format(cl.last())), texts.subList(oil + 1, oil + 3));

        phone.back().waitFor(500);
        phone.tap("外汇行情").waitFor(2000);
        texts = phone.texts();
        List<String> rates = new java.util.ArrayList<>();
        for (String line : java.nio.file.Files.readAllLines(new java.io.File(StandIns.get().dir, "data/currencies.csv").toPath())) {
            String[] r = line.split(",");
            if (!line.startsWith("#") && !line.startsWith("basecurrency")) {
                rates.addAll(List.of(r[1] + "/" + r[3], r[0] + r[2], r[4]));
            }
        }
        assertTrue(rates.size() > 3);
        int at = texts.indexOf("基准货币/代码") + 1;
        assertEquals(texts.toString(), rates, texts.subList(at, Math.min(texts.size(), at + rates.size())));
    }

    /** The rows of a region's indices: name, code, last, change %, change, previous close, high, low. */
    private static void assertIndices(Phone phone, int region) {
        List<String> texts = phone.texts();
        int indices = 0;
        for (Instrument i : StandIns.get().market.all()) {
            if (i.type != region) {
                continue;
            }
            indices++;
            List<String> row = List.of(i.name, i.code, QuoteScreens.price(i.last()), String.format(Locale.US, "%.2f%%", i.ratio()),
                    QuoteScreens.price(i.change()), QuoteScreens.price(i.prevClose), QuoteScreens.price(i.high()),
                    QuoteScreens.price(i.low()));
            int at = texts.indexOf(i.name);
            assertTrue(texts.toString(), at >= 0);
            assertEquals(row, texts.subList(at, at + row.size()));
            // after the turnover: best bid and ask
            assertEquals(List.of(QuoteScreens.price(i.bids()[0]), QuoteScreens.price(i.asks()[0])),
                    texts.subList(at + row.size() + 1, at + row.size() + 3));
        }
        assertTrue(indices > 1);
    }

    /** The view of a window showing the text. */
    private static android.view.View find(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int k = 0; k < ((android.view.ViewGroup) view).getChildCount(); k++) {
                android.view.View found = find(((android.view.ViewGroup) view).getChildAt(k), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row of the screen's list that shows the text (the list's item click, as a finger on the row gives). */
    static void tapRow(Phone phone, String text) {
        android.widget.ListView list = list(phone.current().getWindow().getDecorView());
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(k)))) {
                list.performItemClick(list.getChildAt(k - list.getFirstVisiblePosition()), k, list.getItemIdAtPosition(k));
                phone.waitFor(0);
                return;
            }
        }
        throw new IllegalArgumentException("no row " + text);
    }

    private static android.widget.ListView list(android.view.View view) {
        if (view instanceof android.widget.ListView) {
            return (android.widget.ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int k = 0; k < group.getChildCount(); k++) {
                android.widget.ListView found = list(group.getChildAt(k));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
