package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;
import com.wellebex.winner.sharetransfer.TransferDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Instrument;
import standin.StandIns;

/** B4: a stock's real-time quote, order book and K-line (page "1-6": a 自选 row, a row of 股票行情 on the home screen). */
@RunWith(RobolectricTestRunner.class)
public class StockDetailJobTest {
    @Test
    public void showsQuoteOrderBookAndDayKline() throws Exception {
        Phone phone = QuoteScreens.started();
        // a 自选 row opens its stock's page (the time-sharing chart draws its focus box, a nine-patch)
        phone.tap("自选").waitFor(1000);
        phone.tap("1A0001").waitFor(1500);
        assertTrue(phone.current() instanceof StockDetailActivity);
        assertEquals(QuoteScreens.price(StandIns.get().market.find("1A0001").last()), QuoteScreens.text(phone, "TV_price_current"));
        phone.back();

        com.wellebex.winner.tools.AtHome.bottom(phone, "首页").tap("股票行情").waitFor(2000);
        TransferDesk.tapRow(phone, "601318").waitFor(2000);
        assertTrue(phone.current() instanceof StockDetailActivity);
        Instrument i = StandIns.get().market.find("601318");
        List<String> texts = phone.texts();
        // head: name, last price, open; order book: best bid and best ask
        assertTrue(texts.toString(), texts.contains("中国平安"));
        // the status line: time and state (the 306 trading-day flag decides it, it is not shown itself)
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d (已收盘|交易中)")));
        assertEquals(QuoteScreens.price(i.last()), QuoteScreens.text(phone, "TV_price_current"));
        assertEquals(QuoteScreens.price(i.open()), texts.get(texts.indexOf("今开") + 1));
        assertEquals(QuoteScreens.price(i.bids()[0]), texts.get(texts.indexOf("买一") + 1));
        assertEquals(QuoteScreens.price(i.asks()[0]), texts.get(texts.indexOf("卖一") + 1));
        // the time-sharing chart takes room on the page (a chart of no height draws nothing)
        assertTrue(phone.find("id:fenshi_view").getHeight() > 0);
        if (com.wellebex.winner.tools.StringUtils.isTradeTime()) {
            // the limits (tags 4 / 5 of the 1039 answer) are drawn in trading hours only: the code skips them when closed
            assertEquals(QuoteScreens.price(i.upLimit()), texts.get(texts.indexOf("涨停") + 1));
            assertEquals(QuoteScreens.price(i.downLimit()), texts.get(texts.indexOf("跌停") + 1));
        }

        // the 明细 tab beside the order book: a page of the latest trades, not one row
        phone.tap("明细").waitFor(2000);
        android.widget.ListView ticks = (android.widget.ListView) ((StockDetailActivity) phone.current()).stockDetailView.chengjiaomingxiView.getChildAt(1);
        assertTrue(ticks.getChildCount() > 5);
        // 五日: the trend of the last five traded days (9729, longer than a frame holds: sent deflated) reaches the chart
        phone.tap("五日").waitFor(2000);
        java.lang.reflect.Field series = com.wellebex.winner.application.hsactivity.quote.trend.FenshiView.class.getDeclaredField("seriesReport");
        series.setAccessible(true);
        com.wellebex.sdk.comm.packet.quote.indicator.SeriesReport days = (com.wellebex.sdk.comm.packet.quote.indicator.SeriesReport)
                series.get(phone.find("id:fenshi_view"));
        assertEquals(Math.min(5, i.tradedDays().size()), days.getSeriesTickCount());
        // its x-axis labels are the days' dates (MM-dd)
        List<String> drawn = new java.util.ArrayList<>();
        android.view.View chart = phone.find("id:fenshi_view");
        chart.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, android.graphics.Paint paint) {
                drawn.add(text);
            }
        });
        List<Integer> traded = i.tradedDays().subList(Math.max(0, i.tradedDays().size() - 5), i.tradedDays().size());
        assertTrue(drawn.toString(), traded.stream().allMatch(d -> drawn.contains(String.format("%02d-%02d", d / 100 % 100, d % 100))));
        phone.tap("日K").waitFor(1500);
        StockDetailActivity screen = (StockDetailActivity) phone.current();
        int bars = screen.stockDetailView.klineView.getKlineView().getKlineSeries().getCount();
        assertEquals(i.klines(1, StandIns.get().market.periods()).size(), bars);
        assertTrue(screen.stockDetailView.klineView.getKlineView().getHeight() > 0);
        // the ASI indicator's scale runs from its lowest value to its highest over the bars
        com.wellebex.a.c.a.a.i.indicator.MovingAverageCalculator asi = screen.stockDetailView.klineView.getKlineView().getKlineSeries().getDmaIndicator();
        float low = Float.MAX_VALUE, high = -Float.MAX_VALUE;
        for (int b = 0; b < bars; b++) {
            low = Math.min(low, asi.valueAt(b));
            high = Math.max(high, asi.valueAt(b));
        }
        assertTrue(low < high);
        assertEquals(low, asi.minOver(0, bars - 1), 0.001f);
        assertEquals(high, asi.maxOver(0, bars - 1), 0.001f);

        // the bottom bar and its 更多 menu by their texts (综合排名 → 招商银行)
        phone.back();
        com.wellebex.winner.tools.AtHome.bottom(phone, "首页").tap("综合排名").waitFor(2000);
        TransferDesk.tapRow(phone, "600036").waitFor(2000);
        com.wellebex.winner.tools.AtHome.bottom(phone, "添加自选");
        assertEquals("招商银行 添加成功", com.wellebex.winner.trade.TradeDesk.toast());
        assertEquals("删除自选", QuoteScreens.text(phone, "add_my_stock_text"));
        com.wellebex.winner.tools.AtHome.bottom(phone, "更多");
        android.view.View menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        assertEquals(List.of("明细", "关联板块", "F10"), com.wellebex.winner.tools.AtHome.texts(menu));
        com.wellebex.winner.trade.TradeDesk.tap(phone, menu, "明细");
        assertTrue(phone.waitFor(1500).current() instanceof com.wellebex.winner.application.hsactivity.quote.tick.TurnChengjiaomingxiActivity);

        // the bar's 买入: after the trade login the handed-in code is looked up as a picked one (limits, levels, 可买)
        phone.back().waitFor(500);
        com.wellebex.winner.tools.AtHome.bottom(phone, "买入").waitFor(1000);
        com.wellebex.winner.trade.TradeDesk.login(phone, "100100", "111111").waitFor(1500);
        Instrument cm = StandIns.get().market.find("600036");
        List<String> form = phone.texts();
        assertEquals(form.toString(), QuoteScreens.price(cm.downLimit()), form.get(form.indexOf("跌停") + 1));
        assertEquals(QuoteScreens.price(cm.asks()[0]), form.get(form.indexOf("卖一") + 1));
        standin.Book book = com.wellebex.winner.trade.TradeDesk.book();
        assertEquals(String.valueOf(book.enableBuy(book.account("100100"), cm, cm.asks()[0])), QuoteScreens.text(phone, "enable_tv"));
    }
}
