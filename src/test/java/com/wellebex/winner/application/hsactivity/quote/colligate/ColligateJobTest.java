package com.wellebex.winner.application.hsactivity.quote.colligate;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;
import com.wellebex.winner.tools.ActivityNavigator;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Instrument;
import standin.StandIns;

/** B5: the composite stock screen ("1-6-1"): quote head, order book and minute chart on one page. */
@RunWith(RobolectricTestRunner.class)
public class ColligateJobTest {
    @Test
    public void showsQuoteOrderBookAndMinuteTrend() throws Exception {
        Phone phone = QuoteScreens.started();
        ActivityNavigator.navigateStockPage(phone.current(), ColligateActivity.class, QuoteScreens.stock("601318"));
        phone.waitFor(2000);
        ColligateActivity screen = (ColligateActivity) phone.current();
        Instrument i = StandIns.get().market.find("601318");
        List<String> texts = phone.texts();
        assertEquals(QuoteScreens.price(i.last()), QuoteScreens.text(phone, "TV_price_current"));
        assertEquals(QuoteScreens.price(i.prevClose), texts.get(texts.indexOf("昨收") + 1));
        assertEquals(QuoteScreens.price(i.bids()[0]), texts.get(texts.indexOf("买一") + 1));
        assertEquals(QuoteScreens.price(i.asks()[0]), texts.get(texts.indexOf("卖一") + 1));
        // the basic data: each figure under its own label, volumes in lots
        int basic = texts.indexOf("基本数据");
        List<String> data = texts.subList(basic, texts.size());
        assertEquals(QuoteScreens.price(i.open()), data.get(data.indexOf("今开") + 1));
        assertEquals(QuoteScreens.price(i.high()), data.get(data.indexOf("最高") + 1));
        assertEquals(QuoteScreens.price(i.low()), data.get(data.indexOf("最低") + 1));
        List<Instrument.Tick> ticks = i.ticks();
        assertEquals(QuoteScreens.price(ticks.get(ticks.size() - 1).volume / 100.0), data.get(data.indexOf("现手") + 1));
        assertEquals(i.amount(), Double.parseDouble(data.get(data.indexOf("成交额") + 1)), i.amount() * 1e-6);
        assertEquals(i.totalShares, Double.parseDouble(data.get(data.indexOf("总股本") + 1)), i.totalShares * 1e-6);
        // the head's volume in lots, and the stock's news (function 207) listed below
        assertEquals(String.format(java.util.Locale.US, "%.2f万", i.volume() / 100 / 10000.0), texts.get(texts.indexOf("成交量") + 1));
        assertTrue(texts.toString(), texts.contains("中国平安寿险新业务价值增长（模拟）"));
        // the minute chart holds the day's minutes so far
        assertEquals(i.minutes(StandIns.get().market.periods()).size(), screen.fenshiView.minuteSeries.getCount());
    }
}
