package com.wellebex.winner.application.base.viewImpl.QuoteView;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.manager.page.PageNavigator;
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
 * change, with name, code, last, change, change %, previous close) and the A/H comparison (the home grid's AH股,
 * page "1-14-1": a company listed in both markets with its A price, H price and the ratio H price * HKD rate /
 * A price).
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

        // its row opens the stock page, whose figures agree with the row: last, change, 昨收, 今开, 成交量
        // (shares in 万) and 换手率 on the float shares (the full realtime record and the fields of market 0x2000)
        Instrument mobile = StandIns.get().market.find("00941");
        com.wellebex.winner.trade.TradeDesk.tapRow(phone, phone.current().getWindow().getDecorView(), mobile.name);
        AtHome.until(phone, () -> phone.texts().contains(format(3, mobile.last())));
        texts = phone.texts();
        int head = texts.indexOf(format(3, mobile.last()));
        assertEquals(texts.toString(), "+" + format(2, mobile.change()), texts.get(head + 1));
        assertEquals(format(3, mobile.prevClose), texts.get(texts.indexOf("昨收") + 1));
        assertEquals(format(3, mobile.open()), texts.get(texts.indexOf("今开") + 1));
        assertEquals(format(2, mobile.volume() / 10000.0) + "万", texts.get(texts.indexOf("成交量") + 1));
        assertEquals(format(2, 100.0 * mobile.volume() / mobile.floatShares) + "%", texts.get(texts.indexOf("换手率") + 1));
        // 明细: the last trade at its own time (within the market's trading periods)
        Instrument.Tick trade = mobile.ticks().get(mobile.ticks().size() - 1);
        String time = String.format(Locale.US, "%02d:%02d", trade.time / 10000, trade.time / 100 % 100);
        assertEquals(texts.toString(), List.of(time, format(3, trade.price)), texts.subList(texts.indexOf(time), texts.indexOf(time) + 2));
        phone.back();

        // 中国平安 is listed in Shanghai (601318) and Hong Kong (02318)
        Instrument a = StandIns.get().market.find("601318");
        Instrument h = StandIns.get().market.find("02318");
        double rate = hkdRate();
        AtHome.bottom(phone, "首页");
        AtHome.until(phone.tap("AH股"), a.name);
        assertTrue(PageNavigator.getInstance().getCurrentPage() instanceof AHActivityView);
        texts = phone.texts();
        int row = texts.indexOf(a.name);
        // under the column titles A股报价(人民币), H股报价(港元), 比价: each price at its type's scale
        assertEquals(List.of(format(2, a.last()), format(3, h.last()), format(3, h.last() * rate / a.last())),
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
