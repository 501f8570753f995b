package com.wellebex.winner.application.hsactivity.info.activity;

import static org.junit.Assert.*;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.quote.QuoteScreens;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** B7: a stock's F10 ("1-6-5", from a quote list row's long-press menu): the sections the site has for the stock, the first one's text, another on a tap. */
@RunWith(RobolectricTestRunner.class)
public class F10JobTest {
    @Test
    public void showsSectionsAndTheirTexts() throws Exception {
        Phone phone = QuoteScreens.started();
        // DDE决策's 沪深A股 list: the row's long-press menu F10
        phone.tap("DDE决策").waitFor(2000);
        phone.tap("沪深A股").waitFor(2000);
        QuoteScreens.longPressRow(phone, "中国平安", "F10").waitFor(2000);
        assertTrue(phone.current() instanceof NewF10QuoteActivity);
        List<String> texts = phone.texts();
        // stand-in data/f10.csv: two sections of 601318
        assertTrue(texts.toString(), texts.containsAll(List.of("公司概况", "财务摘要")));
        assertTrue(QuoteScreens.text(phone, "info_f10_content").startsWith("中国平安（模拟资料）：综合金融集团"));

        phone.tap("财务摘要").waitFor(1500);
        assertTrue(QuoteScreens.text(phone, "info_f10_content").contains("每股收益 1.20 元"));
    }
}
