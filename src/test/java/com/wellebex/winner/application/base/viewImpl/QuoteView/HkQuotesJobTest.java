package com.wellebex.winner.application.base.viewImpl.QuoteView;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.quote.hk.AHActivity;
import com.wellebex.winner.application.manager.page.PageNavigator;
import com.wellebex.winner.tools.ActivityNavigator;
import com.wellebex.winner.tools.AtHome;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Instrument;
import standin.StandIns;

/**
 * B16: Hong Kong quotes: the main board (page "1-14", the home grid's 港股行情: shares of type 0x2103 by
 * change, with name, code, last, change, change %, previous close) and the A/H comparison ("1-14-1":
 * a company listed in both markets with its H price, A price and the ratio H price * HKD rate / A price).
 */
@RunWith(RobolectricTestRunner.class)
public class HkQuotesJobTest {
    @Test
    public void listsTheMainBoardAndComparesAWithH() throws Exception {
        Phone phone = AtHome.phone();
        List<Instrument> shares = new ArrayList<>();
        for (Instrument i : StandIns.get().market.all()) {
            if (i.type == 0x2103) {
                shares.add(i);
            }
        }
        shares.sort(Comparator.comparingDouble(Instrument::ratio).reversed());
        AtHome.until(phone.tap("港股行情"), shares.get(0).name);
        assertTrue(PageNavigator.getInstance().getCurrentPage() instanceof HKMainBordView);
        List<String> texts = phone.texts();
        int last = -1;
        for (Instrument share : shares) {
            int row = texts.indexOf(share.name);
            assertTrue(share.code + ": " + texts, row > last);
            last = row;
            // Hong Kong prices in their own 3 decimals
            assertEquals(List.of(share.code, format(3, share.last()), format(3, share.change()),
                    format(2, share.ratio()) + "%", format(3, share.prevClose)), texts.subList(row + 1, row + 6));
        }

        // 中国平安 is listed in Shanghai (601318) and Hong Kong (02318)
        Instrument a = StandIns.get().market.find("601318");
        Instrument h = StandIns.get().market.find("02318");
        double rate = hkdRate();
        ActivityNavigator.navigate(phone.current(), "1-14-1");
        AtHome.until(phone, a.name);
        assertTrue(phone.current() instanceof AHActivity);
        texts = phone.texts();
        int row = texts.indexOf(a.name);
        assertEquals(List.of(format(3, h.last()), format(2, a.last()), format(3, h.last() * rate / a.last())),
                texts.subList(row + 1, row + 4));
        assertTrue(texts.toString(), texts.contains("*注：比价=H股价*" + rate + "/A股价15分钟延迟行情"));
    }

    /** The stand-in's HKD rate in yuan (its currencies.csv). */
    private static double hkdRate() throws Exception {
        for (String line : Files.readAllLines(new File(StandIns.get().dir, "data/currencies.csv").toPath())) {
            if (line.startsWith("HKD,")) {
                String[] cells = line.split(",");
                return Double.parseDouble(cells[4]);
            }
        }
        throw new AssertionError("no HKD rate");
    }

    private static String format(int decimals, double value) {
        return String.format(Locale.US, "%." + decimals + "f", value);
    }
}
