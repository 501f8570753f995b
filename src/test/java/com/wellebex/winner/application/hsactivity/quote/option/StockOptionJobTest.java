package com.wellebex.winner.application.hsactivity.quote.option;

import static org.junit.Assert.*;


import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;
import com.wellebex.winner.sharetransfer.TransferDesk;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Instrument;
import standin.OptionSeries;
import standin.StandIns;

/**
 * B20: stock-option quotes ("1-35", the home grid's 个股期权, the Shanghai options market 0x7100; with the shipped
 * sort_option_type 1, the trade-sorted list): the underlyings of the market's options with their stock figures; a tap
 * on one opens its T-quote ("1-35-1", 期权T型报价行情): per exercise price, low to high, the call's code and latest
 * price on the left and the put's on the right.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class StockOptionJobTest {
    @Test
    public void listsTheOptionsAndOpensTheirTQuote() throws Exception {
        Phone phone = QuoteScreens.started();
        // the page of the main screen (StockOptionView "1-35"), tapped on the home screen (HomeFunctionButtons opens
        // a page id); its row opens the T-quote page (StockOptionLadderView "1-35-1")
        phone.tap("个股期权").waitFor(2000);
        assertTrue(phone.current() instanceof HsMainActivity);

        List<String> texts = phone.texts();
        // the row of the underlying 510300: name, code, latest price, change %; no contract is a row
        Instrument underlying = StandIns.get().market.find("510300");
        int at = texts.indexOf(underlying.name);
        assertTrue(texts.toString(), at >= 0);
        assertEquals(List.of("510300", String.format(Locale.US, "%.3f", underlying.last())), texts.subList(at + 1, at + 3));
        assertEquals(String.format(Locale.US, "%.2f%%", underlying.ratio()), texts.get(at + 4));
        assertFalse(texts.toString(), texts.contains("100601"));

        TransferDesk.tapRow(phone, underlying.name);
        phone.waitFor(2000);
        assertTrue(phone.current() instanceof HsMainActivity);
        assertTQuote(phone);
    }

    /** The T-quote of 510300's options: per exercise price, low to high, call code and price | price | put code and price. */
    private static void assertTQuote(Phone phone) {
        List<String> texts = phone.texts();
        assertTrue(texts.toString(), texts.contains("期权T型报价行情"));
        // the header: the tapped underlying with its latest price and change
        Instrument underlying = StandIns.get().market.find("510300");
        int head = texts.indexOf(underlying.name + " 510300");
        assertTrue(texts.toString(), head >= 0);
        assertEquals(List.of(String.format(Locale.US, "%.3f", underlying.last()), String.format(Locale.US, "%.2f%%", underlying.ratio())),
                texts.subList(head + 1, head + 3));
        List<OptionSeries.Contract> series = OptionSeries.of(StandIns.get().market, "510300");
        assertTrue(series.size() > 3);
        for (OptionSeries.Contract c : series) {
            Instrument i = StandIns.get().market.find(c.code);
            int at = texts.indexOf(String.format(Locale.US, "%.4f", c.exercisePrice));
            assertTrue(texts.toString(), at >= 0);
            // call: code and price left of the exercise price; put: right of it (after the row's name cell)
            List<String> side = "C".equals(c.side) ? texts.subList(at - 2, at) : texts.subList(at + 2, at + 4);
            assertEquals(texts.toString(), List.of(c.code, String.format(Locale.US, "%.4f", i.last())), side);
            // rows go from the lowest exercise price up
            for (OptionSeries.Contract other : series) {
                int there = texts.indexOf(String.format(Locale.US, "%.4f", other.exercisePrice));
                assertEquals(Double.compare(c.exercisePrice, other.exercisePrice), Integer.compare(at, there));
            }
        }
    }
}
