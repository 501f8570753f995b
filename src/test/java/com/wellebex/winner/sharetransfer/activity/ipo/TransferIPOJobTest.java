package com.wellebex.winner.sharetransfer.activity.ipo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.trade.rongzidaxin.TradeHtmlActivity;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.TradeDesk;
import com.wellebex.winner.tools.AtHome;
import com.wellebex.winner.views.widget.HsAddSubEditText;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * G10: new issues of the share transfer market: the price inquiry page (1-21-30-24-1) lists the issue
 * in inquiry with its price range, an inquiry within it reaches the stand-in's book as a reported IPS
 * order holding no money; the subscription page (tab 申购, 1-21-30-24-2) lists the issue in its issue
 * stage, a subscription within the issue price range holds its money and shows as 已申购 when the page is opened again; the
 * result queries (1-21-30-24-4 股转询价结果, -6 股转配售结果 of the 三板委托 section) list the day's inquiry and subscription; the calendar
 * (1-21-30-24-3) loads the stand-in's calendar page.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferIPOJobTest {

    @Test
    public void inquiryAndSubscriptionReachTheBookAndTheCalendarLoads() throws Exception {
        Phone phone = TransferDesk.fromTradeTab(TransferDesk.started(), "三板委托", "股转新股询价");
        assertTrue(phone.texts().toString(), phone.current() instanceof TransferIPOActivity);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("889001", "模拟科技定增",
                "11.80/13.20元", "1000/500000股", "询价委托", "889002", "示例股份定增", "5.10/5.30元", "1000/300000股")));

        TransferDesk.tapLast(phone, "询价委托");
        enter(phone, "edit_price", "12.50");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("B100100001", "11.80~13.20元",
                "可询 500000 股")));
        enter(phone, "edit_amount", "10000");
        TransferDesk.tap(phone, "btn_submit");
        String confirm = TransferDesk.alert();
        for (String line : List.of("委托确认", "股东代码：B100100001", "证券代码：889001", "证券名称：模拟科技定增",
                "委托价格：12.50", "委托数量：10000")) {
            assertTrue(confirm, confirm.contains(line));
        }
        TransferDesk.confirm(phone);
        standin.Book.Account account = TransferDesk.account();
        standin.Book.Order inquiry = account.orders.get(account.orders.size() - 1);
        assertTrue(TransferDesk.alert(), TransferDesk.alert().contains("委托成功. 委托编号：" + inquiry.entrustNo));
        assertEquals("889001", inquiry.instrument.code);
        assertEquals("IPS", inquiry.prop);
        assertEquals(10000, inquiry.amount);
        assertEquals("2", inquiry.status);
        assertEquals(0.0, account.frozen, 0.001);

        TransferDesk.confirm(phone);
        phone.tap("申购").waitFor(1000);
        TransferDesk.tapLast(phone, "申购委托");
        enter(phone, "edit_price", "5.20");
        // the money allows 96100 shares at 5.20
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("5.10~5.30元", "可申 96100 股")));
        enter(phone, "edit_amount", "10000");
        TransferDesk.tap(phone, "btn_submit");
        confirm = TransferDesk.alert();
        assertTrue(confirm, confirm.contains("证券代码：889002") && confirm.contains("委托价格：5.20"));
        TransferDesk.confirm(phone);
        standin.Book.Order subscription = account.orders.get(account.orders.size() - 1);
        assertTrue(TransferDesk.alert(), TransferDesk.alert().contains("委托编号：" + subscription.entrustNo));
        assertEquals("3", subscription.prop);
        assertEquals(52000.00, account.frozen, 0.001);

        TransferDesk.confirm(phone);
        phone.back().waitFor(500);
        TradeDesk.taps(phone, "股转新股申购");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("已申购10000股", "5.20元")));

        phone.back().waitFor(500);
        TradeDesk.taps(phone, "股转询价结果");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("询价结果当前查询", "模拟科技定增",
                "12.50", "10000", "已报")) && !phone.texts().contains("示例股份定增"));
        phone.back().waitFor(500);
        Thread.sleep(510); // past the navigators' guard against a double launch (the same screen class as 询价结果)
        TradeDesk.taps(phone, "股转配售结果");
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("配售结果当前查询", "示例股份定增",
                "5.20", "10000", "已报")) && !phone.texts().contains("模拟科技定增"));

        phone.back().waitFor(500);
        TradeDesk.taps(phone, "股转新股日历");
        phone.waitFor(500);
        Field webView = TradeHtmlActivity.class.getDeclaredField("webView");
        webView.setAccessible(true);
        String url = shadowOf((WebView) webView.get(phone.current())).getLastLoadedUrl();
        assertEquals("http://127.0.0.1:9980/web/transfer_ipo_calendar.html", url);
        assertTrue(AtHome.page(url).contains("<td>889002</td><td>示例股份定增</td>"));
    }

    /** Types into a field (an HsAddSubEditText) of the order panel on the page in sight. */
    private static void enter(Phone phone, String field, String text) throws ReflectiveOperationException {
        ((HsAddSubEditText) TransferDesk.inSight(phone, field)).getEditText().setText(text);
        phone.waitFor(1000);
    }
}
