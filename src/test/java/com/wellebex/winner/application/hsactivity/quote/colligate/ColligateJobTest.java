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
        // the minute chart holds the day's minutes so far
        assertEquals(i.minutes(StandIns.get().market.periods()).size(), screen.fenshiView.minuteSeries.getCount());
    }
}
