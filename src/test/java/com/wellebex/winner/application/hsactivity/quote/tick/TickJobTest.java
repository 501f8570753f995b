package com.wellebex.winner.application.hsactivity.quote.tick;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;
import com.wellebex.stockwinner.sczq.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Instrument;
import standin.StandIns;

/** B6: tick-by-tick trades ("1-6-4"): the latest page of the day's trades, each with time, price and lots. */
@RunWith(RobolectricTestRunner.class)
public class TickJobTest {
    @Test
    public void listsTheLatestTradesOfTheDay() throws Exception {
        Phone phone = QuoteScreens.started();
        QuoteScreens.stockMenu(phone, "601318", R.id.widget_menu_mingxi);
        phone.waitFor(2500);
        TurnChengjiaomingxiView view = ((TurnChengjiaomingxiActivity) phone.current()).chengjiaoView;
        List<Instrument.Tick> ticks = StandIns.get().market.find("601318").ticks();
        assertTrue(view.items.size() > 2);
        // the last row is the day's last trade; the one before it the trade before that (14:58)
        MingXiItem last = view.items.get(view.items.size() - 1);
        assertEquals(QuoteScreens.price(ticks.get(ticks.size() - 1).price), last.getPrice());
        // the close (15:00) keeps its time: the last trading minute is a range's end
        int close = ticks.get(ticks.size() - 1).time;
        assertEquals((close / 10000) * 60 + (close / 100) % 100, last.getMinute());
        MingXiItem before = view.items.get(view.items.size() - 2);
        Instrument.Tick t = ticks.get(ticks.size() - 2);
        assertEquals((t.time / 10000) * 60 + (t.time / 100) % 100, before.getMinute());
        assertEquals(QuoteScreens.price(t.price), before.getPrice());
        assertEquals(String.format(java.util.Locale.US, "%.2f", t.volume / 100.0), before.getVolume());

        // 查询 from the time field's 09:30: the trades from 09:30 on, each with its own lots
        phone.tap("查询").waitFor(2000);
        Instrument.Tick open = ticks.stream().filter(k -> k.time >= 93000).findFirst().get();
        MingXiItem first = view.items.get(0);
        assertEquals(9 * 60 + 30, first.getMinute());
        assertEquals(QuoteScreens.price(open.price), first.getPrice());
        assertEquals(String.format(java.util.Locale.US, "%.2f", open.volume / 100.0), first.getVolume());
        // 13:00 picked in the time field's picker: the trades from the afternoon's open, the first one at 13:00 (not 11:30)
        phone.tap("id:ET_start_time");
        android.app.TimePickerDialog picker = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateTime(13, 0);
        picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        phone.tap("查询").waitFor(2000);
        Instrument.Tick afternoon = ticks.stream().filter(k -> k.time >= 130000).findFirst().get();
        assertEquals(List.of(13 * 60, QuoteScreens.price(afternoon.price)), List.of(view.items.get(0).getMinute(), view.items.get(0).getPrice()));
        phone.tap("最新明细").waitFor(2000);
        assertEquals(QuoteScreens.price(ticks.get(ticks.size() - 1).price), view.items.get(view.items.size() - 1).getPrice());
    }
}
