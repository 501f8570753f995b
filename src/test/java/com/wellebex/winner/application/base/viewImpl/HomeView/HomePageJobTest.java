package com.wellebex.winner.application.base.viewImpl.HomeView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.stockwinner.sczq.R;
import com.wellebex.winner.application.base.viewImpl.QuoteView.DapanView;
import com.wellebex.winner.application.manager.page.PageNavigator;
import com.wellebex.winner.tools.AtHome;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.Instrument;
import standin.StandIns;

/**
 * A3: the home page (page "1-4", the shipped modules home_model 1,2,3,4,5): the index bar of the
 * shipped home indexes with the stand-in market's figures, the news tabs (my stocks, a column's
 * notices), the back key's exit question and the function grid, whose 大盘行情 opens the market overview.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageJobTest {
    @Test
    public void showsIndexBarNewsAndMyStocks() throws Exception {
        Phone phone = AtHome.phone();
        Instrument sz = StandIns.get().market.find("2A01");
        AtHome.until(phone, sz.name);
        List<String> texts = phone.texts();
        // the index bar: name, last (in its decimals), change and change in percent of each home index (IF0001 the
        // stock index future main contract)
        for (String code : new String[] {"1A0001", "2A01", "1A0002", "399005", "IF0001"}) {
            Instrument index = StandIns.get().market.find(code);
            int at = texts.indexOf(index.name);
            assertTrue(code + ": " + texts, at > 0);
            assertEquals(code, List.of(standin.Book.fmt(index.last(), index.decimals), signed(index.change()), signed(index.ratio()) + "%"),
                    texts.subList(at + 1, at + 4));
        }

        // the selected news tab, my stocks, lists the watch list's stocks from the start
        AtHome.until(phone, "2A01");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("1A0001", "2A01")));

        // the news tabs: a column's notices (the stand-in's notice list), then my stocks
        AtHome.until(phone.tap("众家论市"), "关于系统升级的公告");
        assertTrue(phone.texts().toString(), phone.texts().contains("2024-06-15"));
        // every notice of the column is a row, not only the first one
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("新股申购提示", "欢迎使用模拟环境")));
        Instrument sh = StandIns.get().market.find("1A0001");
        AtHome.until(phone.tap("我的自选"), "1A0001");
        texts = phone.texts();
        int row = texts.indexOf("1A0001");
        assertEquals(List.of(sh.name, price(sh.last()), "- " + price(-sh.ratio()) + "%", signed(sh.change())),
                texts.subList(row + 1, row + 5));
        Instrument sz2 = StandIns.get().market.find("2A01");
        row = texts.indexOf("2A01");
        assertTrue(texts.toString(), row > 0);
        assertEquals(List.of(sz2.name, price(sz2.last())), texts.subList(row + 1, row + 3));

        // the back key on the home page asks before leaving (OK exits); 取消 closes the question
        phone.back();
        List<String> asked = AtHome.dialogTexts();
        assertEquals(List.of("确定退出Winner?", "取消", "确定"), asked);
        View exit = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(shadowOf(exit.<View>findViewById(R.id.btn_ok)).getOnClickListener());
        TradeDesk.tap(phone, exit, "取消");
        assertTrue(AtHome.dialogTexts().isEmpty());

        phone.tap("大盘行情").waitFor(1000);
        assertTrue(PageNavigator.getInstance().getCurrentPage() instanceof DapanView);
    }

    private static String price(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static String signed(double value) {
        return String.format(Locale.US, "%+.2f", value);
    }
}
