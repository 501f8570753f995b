package com.wellebex.winner.application.hsactivity.quote.dde;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.Dde;
import standin.Instrument;
import standin.StandIns;

/**
 * B11: DDE ranking ("1-23", DDE决策), tab 沪深A股: the A shares of both exchanges, highest DDX of the day first,
 * each with its DDX of the day, of 3 and of 10 days and the main force's net inflow (computed by the stand-in from
 * the trades it keeps).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DdeJobTest {
    @Test
    public void ranksASharesByDdx() throws Exception {
        Phone phone = QuoteScreens.started();
        phone.tap("DDE决策");
        phone.waitFor(2000);
        phone.tap("沪深A股");
        phone.waitFor(2000);

        List<Instrument> shares = new ArrayList<>();
        for (Instrument i : StandIns.get().market.all()) {
            if ((i.type & 0xF0FF) == 0x1001) {
                shares.add(i);
            }
        }
        Comparator<Instrument> byDdx = Comparator.comparingDouble(i -> Dde.ddx(i, 1));
        shares.sort(byDdx.reversed().thenComparing(i -> i.code));
        assertTrue(shares.size() > 3);

        List<String> names = new ArrayList<>();
        List<String> expected = new ArrayList<>();
        for (Instrument i : shares) {
            names.add(i.name);
            expected.add(String.join(" ", i.name, i.code, figure(Dde.ddx(i, 1)), figure(Dde.ddx(i, 3)),
                    figure(Dde.ddx(i, 10)), figure(Dde.netInflow(i))));
        }
        // the rows on screen, top down (the list shows the first page)
        List<String> texts = phone.texts();
        List<String> rows = new ArrayList<>();
        for (int at = 0; at < texts.size(); at++) {
            if (names.contains(texts.get(at))) {
                rows.add(String.join(" ", texts.subList(at, at + 6)));
            }
        }
        assertTrue(texts.toString(), rows.size() > 3);
        assertEquals(texts.toString(), expected.subList(0, rows.size()), rows);

        // the top row's capital flow screen ("1-23-1", the row's long-press menu 资金流): its DDX cells show the
        // figures of 5008 for the day, 3 and 10 days in 10,000 yuan
        Instrument top = shares.get(0);
        QuoteScreens.longPressRow(phone, top.name, "资金流");
        phone.waitFor(2000);
        assertTrue(phone.current() instanceof StockDDEActivity);
        String[] cells0 = {"ddx_today", "ddx_three", "ddx_ten"};
        int[] days = {1, 3, 10};
        for (int k = 0; k < days.length; k++) {
            assertEquals(cells0[k], wan(Dde.netAmount(top, days[k])), QuoteScreens.text(phone, cells0[k]));
        }
        // below the head the pie chart takes its room and the flow table follows on screen, with its titles
        assertTrue(phone.find("id:piechart").getHeight() > 0);
        int[] at = new int[2];
        phone.find("id:summary_in_title").getLocationInWindow(at);
        assertTrue(at[1] > 0 && at[1] < phone.current().getWindow().getDecorView().getHeight());
        assertEquals("流入万", QuoteScreens.text(phone, "summary_in_title"));
        // the flow table and the pie, from the 105 snapshot pushed with the DDX answer: the day's trades by size,
        // each row bought, sold and net in 10,000 yuan; the pie's slices the amounts bought, then those sold
        double[][] f = Dde.today(top);
        double[][] table = {{f[0][0] + f[1][0] + f[2][0] + f[3][0], f[0][1] + f[1][1] + f[2][1] + f[3][1]}, f[3], f[2], f[1], f[0]};
        String[] cells = {"summary", "super", "large", "middle", "small"};
        for (int k = 0; k < cells.length; k++) {
            assertEquals(cells[k], List.of(wan(table[k][0]), wan(table[k][1]), wan(table[k][0] - table[k][1])), List.of(QuoteScreens.text(phone,
                    cells[k] + "_in"), QuoteScreens.text(phone, cells[k] + "_out"), QuoteScreens.text(phone, cells[k] + "_net")));
        }
        java.lang.reflect.Field pie = PieChartView.class.getDeclaredField("slices");
        pie.setAccessible(true);
        List<Float> slices = new ArrayList<>();
        for (PieSlice slice : (List<PieSlice>) pie.get(phone.find("id:piechart"))) {
            slices.add(slice.getValue());
        }
        assertEquals(List.of((float) f[3][0], (float) f[2][0], (float) f[1][0], (float) f[0][0], (float) f[0][1], (float) f[1][1],
                (float) f[2][1], (float) f[3][1]), slices);
    }

    /** An amount in yuan as the flow table shows it, in 10,000 yuan. */
    private static String wan(double yuan) {
        return String.format(Locale.US, "%.2f", (float) yuan / 10000.0);
    }

    /** A DDE figure as the list shows it (the field's float as text). */
    private static String figure(double value) {
        return String.valueOf((float) value);
    }
}
