package com.wellebex.winner.trade.bus.ipo.activity;

import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.TradeDesk;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * C13: the new-share calendar (交易 → 新股申购 → 新股申购 → 新股日历): its 申购中 tab lists the day's issues from the
 * calendar service (name, code, issue price, and under 申购日期 the day they are subscribed: the trade
 * date, as 今日申购 shows it); a tapped issue opens its detail with the issue's figures.
 */
@RunWith(RobolectricTestRunner.class)
public class IpoCalendarJobTest {

    @Test
    public void theDaysIssuesAreListed() throws Exception {
        Phone phone = TradeDesk.taps(TradeDesk.tradeTab(TradeDesk.started()), "新股申购", "新股申购", "新股日历");
        phone.waitFor(2000);
        assertTrue(phone.current() instanceof IPOCalendarActivity);
        LocalDate tradeDate = LocalDate.parse(String.valueOf(TradeDesk.book().market().tradeDate()),
                DateTimeFormatter.BASIC_ISO_DATE);
        List<String> shown = phone.texts();
        assertTrue(shown.toString(), shown.containsAll(List.of("申购中", "未发行", "未上市",
                "示例新股", "732918", "15.88", tradeDate.toString(),
                "模拟电子", "301588", "23.50", tradeDate.toString())));

        // a tapped issue opens its detail (申购详情) with the issue's figures
        phone.tap("示例新股").waitFor(2000);
        assertTrue(phone.current() instanceof IPOStockDetailActivity);
        shown = phone.texts();
        assertTrue(shown.toString(), shown.containsAll(List.of("示例新股(732918)", "股票代码:  603918", "15.88",
                "22.98", "6.42", "40000000.00", "635200000.00", "计算机", tradeDate.toString())));
    }
}
