package com.wellebex.winner.application.hsactivity.quote.sort;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Instrument;
import standin.StandIns;

/** B13: the rankings ("1-9", the home grid's 综合排名): Shanghai A shares by change, highest first; the column header reverses it. */
@RunWith(RobolectricTestRunner.class)
public class PaimingJobTest {
    @Test
    public void ranksSharesByChangeBothWays() throws Exception {
        Phone phone = QuoteScreens.started();
        phone.tap("综合排名").waitFor(2000);
        List<Instrument> shares = new ArrayList<>();
        for (Instrument i : StandIns.get().market.all()) {
            if (i.type == 0x1101) {
                shares.add(i);
            }
        }
        shares.sort(Comparator.comparingDouble(Instrument::ratio).reversed());
        List<String> texts = phone.texts();
        assertEquals(texts.toString(), names(shares), shown(texts, shares));
        // each row: name, code, last price, change, change %
        Instrument top = shares.get(0);
        int row = texts.indexOf(top.name);
        assertEquals(top.code, texts.get(row + 1));
        assertEquals(QuoteScreens.price(top.last()), texts.get(row + 2));
        assertEquals(String.format(java.util.Locale.US, "%.2f%%", top.ratio()), texts.get(row + 4));
        // 换手 on the row's own type (the volume not scaled as an index's), on the total shares as the stock page
        assertEquals(String.format(java.util.Locale.US, "%.2f%%", top.volume() * 100.0 / top.totalShares), texts.get(row + 12));
        // 量比: the day's volume per minute (all 240 traded) on the 5 days' before it; no earnings or net assets in the data
        List<Instrument.Bar> days = top.klines(1, StandIns.get().market.periods());
        long five = 0;
        for (Instrument.Bar b : days.subList(days.size() - 6, days.size() - 1)) {
            five += b.volume;
        }
        assertEquals(String.format(java.util.Locale.US, "%.2f", top.volume() / 100.0 / (five / 5 / 100)), texts.get(row + 11));
        assertEquals(java.util.Arrays.asList("--", "--"), texts.subList(row + 13, row + 15));

        phone.tap("涨幅↓").waitFor(1500);
        List<Instrument> ascending = new ArrayList<>(shares);
        java.util.Collections.reverse(ascending);
        assertEquals(names(ascending), shown(phone.texts(), shares));

        // 成交量: the most traded shares first
        phone.tap("成交量").waitFor(1500);
        List<Instrument> byVolume = new ArrayList<>(shares);
        byVolume.sort(Comparator.comparingDouble((Instrument i) -> i.volume()).reversed());
        assertEquals(names(byVolume), shown(phone.texts(), shares));
    }

    private static List<String> names(List<Instrument> list) {
        List<String> out = new ArrayList<>();
        for (Instrument i : list) {
            out.add(i.name);
        }
        return out;
    }

    /** The names of those securities in the order the screen shows them. */
    private static List<String> shown(List<String> texts, List<Instrument> among) {
        List<String> out = new ArrayList<>();
        for (String t : texts) {
            for (Instrument i : among) {
                if (i.name.equals(t)) {
                    out.add(t);
                }
            }
        }
        return out;
    }
}
