package com.wellebex.winner.application.hsactivity.quote.indexs;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.ListView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;
import com.wellebex.winner.application.base.viewImpl.QuoteView.DapanView;
import com.wellebex.winner.application.manager.page.PageNavigator;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Instrument;
import standin.StandIns;

/** B12: the major indices ("1-8", 大盘行情): each listed index with its last value, change and previous close. */
@RunWith(RobolectricTestRunner.class)
public class DapanJobTest {
    @Test
    public void listsTheIndicesWithTheirFigures() throws Exception {
        Phone phone = QuoteScreens.started();
        // the home index bar's cell opens its index's page, titled with the index's name
        Instrument sz = StandIns.get().market.find("2A01");
        phone.tap(sz.name).waitFor(2000);
        assertEquals(List.of(sz.name, "(" + sz.code + ")"), phone.texts().subList(0, 2));
        phone.back().waitFor(500);
        phone.tap("大盘行情").waitFor(2000);
        assertTrue(PageNavigator.getInstance().getCurrentPage() instanceof DapanView);
        Instrument sh = StandIns.get().market.find("1A0001");
        List<String> texts = phone.texts();
        int row = texts.indexOf(sh.name);
        assertTrue(texts.toString(), row > 0);
        assertEquals(sh.code, texts.get(row + 1));
        assertEquals(QuoteScreens.price(sh.last()), texts.get(row + 2));
        assertEquals(QuoteScreens.price(sh.change()), texts.get(row + 3));
        assertEquals(QuoteScreens.percent(sh.ratio()), texts.get(row + 4));
        assertEquals(QuoteScreens.price(sh.prevClose), texts.get(row + 5));
        assertFalse(texts.toString(), texts.contains("--"));
        // scrolled to its end, the list fetches the rows past the first page: the last index asked
        // (page_indexs), with its figures, and its row opens its index's stock screen
        View list = phone.find(sh.name);
        while (!(list instanceof ListView)) list = (View) list.getParent();
        ((ListView) list).smoothScrollToPosition(((ListView) list).getCount() - 1);
        phone.waitFor(2000);
        Instrument last = StandIns.get().market.find("399631");
        texts = phone.texts();
        assertFalse(texts.toString(), texts.contains("--"));
        row = texts.indexOf(last.name);
        assertTrue(texts.toString(), row > 0);
        assertEquals(List.of(last.code, QuoteScreens.price(last.last()), QuoteScreens.price(last.change())),
                texts.subList(row + 1, row + 4));
        com.wellebex.winner.sharetransfer.TransferDesk.tapRow(phone, last.name).waitFor(1500);
        assertEquals(last.code, ((com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity) phone.current())
                .stock.getProduct().getCode());
        // its time-sharing chart holds the day's minutes (779: an index's extended minute records)
        java.lang.reflect.Field trend = com.wellebex.winner.application.hsactivity.quote.trend.FenshiView.class.getDeclaredField("minuteReport");
        trend.setAccessible(true);
        assertEquals(last.minutes(StandIns.get().market.periods()).size(),
                ((com.wellebex.a.c.a.a.indicator.MinuteReportBase) trend.get(phone.find("id:fenshi_view"))).getCount());
    }
}
