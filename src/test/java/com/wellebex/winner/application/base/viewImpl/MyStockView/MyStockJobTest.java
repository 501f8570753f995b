package com.wellebex.winner.application.base.viewImpl.MyStockView;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Instrument;
import standin.StandIns;

/** B1: the watch list (bottom tab 自选, page "1-7") with the latest prices of the shipped watch-list codes. */
@RunWith(RobolectricTestRunner.class)
public class MyStockJobTest {
    @Test
    public void watchListShowsLatestPriceAndChange() throws Exception {
        Phone phone = QuoteScreens.started();
        phone.tap("自选").waitFor(2000);
        List<String> texts = phone.texts();
        // the shipped watch list holds 上证指数 (1A0001): its row shows name, code, last price and change
        Instrument index = StandIns.get().market.find("1A0001");
        int row = texts.indexOf(index.name);
        assertTrue(texts.toString(), row >= 0);
        assertEquals(texts.toString(), "1A0001", texts.get(row + 1));
        assertEquals(QuoteScreens.price(index.last()), texts.get(row + 2));
        assertEquals(QuoteScreens.percent(index.ratio()), texts.get(row + 3));
    }
}
