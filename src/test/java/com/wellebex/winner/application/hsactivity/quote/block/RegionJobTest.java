package com.wellebex.winner.application.hsactivity.quote.block;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;
import com.wellebex.winner.application.base.viewImpl.QuoteView.RegionView;
import com.wellebex.winner.application.manager.page.PageNavigator;
import com.wellebex.winner.trade.TradeDesk;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Instrument;
import standin.Market;
import standin.StandIns;

/** B14: sector quotes (板块行情 on the home grid, page "1-10"): the sectors by weighted change; a sector opens its stocks. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RegionJobTest {
    @Test
    public void listsSectorsAndASectorsStocks() throws Exception {
        Phone phone = QuoteScreens.started();
        phone.tap("板块行情").waitFor(2000);
        assertTrue(PageNavigator.getInstance().getCurrentPage() instanceof RegionView);
        List<Market.Block> blocks = StandIns.get().market.blocks();
        blocks.sort(Comparator.comparingDouble(Market.Block::ratio).reversed());
        List<String> names = new ArrayList<>();
        for (Market.Block b : blocks) {
            names.add(b.name);
        }
        List<String> texts = phone.texts();
        assertEquals(texts.toString(), names, shown(texts, names));

        // the sector 银行: its stocks, highest change first
        TradeDesk.tapRow(phone, phone.current().getWindow().getDecorView(), "银行");
        phone.waitFor(500);
        List<Instrument> members = new ArrayList<>(StandIns.get().market.block("BK0001").members);
        members.sort(Comparator.comparingDouble(Instrument::ratio).reversed());
        List<String> stocks = new ArrayList<>();
        for (Instrument i : members) {
            stocks.add(i.name);
        }
        texts = phone.texts();
        assertEquals(texts.toString(), stocks, shown(texts, stocks));
        // each row: name, code, last price, change, change %
        for (Instrument m : members) {
            assertEquals(List.of(m.code, QuoteScreens.price(m.last()), QuoteScreens.price(m.change()),
                    String.format(java.util.Locale.US, "%.2f%%", m.ratio())),
                    texts.subList(texts.indexOf(m.name) + 1, texts.indexOf(m.name) + 5));
        }
    }

    private static List<String> shown(List<String> texts, List<String> among) {
        List<String> out = new ArrayList<>();
        for (String t : texts) {
            if (among.contains(t) && !out.contains(t)) {
                out.add(t);
            }
        }
        return out;
    }
}
