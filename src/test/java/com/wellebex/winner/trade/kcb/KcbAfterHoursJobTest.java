package com.wellebex.winner.trade.kcb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.TradeDesk;
import com.wellebex.winner.trades.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Book;
import standin.Instrument;

/**
 * C20: after-hours fixed-price trading (科创板盘后交易, 1-21-80): on the buy tab a STAR share
 * (688981) is picked and the close price typed (the field asks for it); the order goes to the
 * counter as a fixed-price order (entrust_prop PFP) and fills at the close price; the 撤单 tab then
 * lists it, and the 查询 tab's 盘后委托查询 (7724) shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class KcbAfterHoursJobTest {

    @Test
    public void aFixedPriceBuyIsSentAsSuch() throws Exception {
        Phone phone = TradeDesk.loggedIn("买入");
        TradeDesk.taps(phone, "更多", "科创板盘后交易");
        phone.waitFor(2500);
        assertTrue(phone.current() instanceof KcbTradeMainActivity);
        assertTrue(phone.texts().containsAll(List.of("科创板盘后交易", "买入", "卖出", "撤单", "查询")));
        View page = TradeDesk.find(phone, KcbBuyPage.class);
        Instrument kcb = TradeDesk.book().market().find("688981");
        Book.Account account = TradeDesk.book().account(TradeDesk.ACCOUNT);
        double cash = account.cash;

        TradeDesk.pickCode(phone, page, "688981");
        EditText price = (EditText) page.findViewById(R.id.price_et);
        assertEquals("请输入委托价格", String.valueOf(price.getHint()));
        String close = Book.fmt(kcb.last(), 2);
        TradeDesk.type(page, R.id.price_et, close);
        TradeDesk.type(page, R.id.amount_et, "200");
        page.findViewById(R.id.trade_ok_btn).performClick();
        phone.waitFor(1000);
        String confirm = String.join("\n", TradeDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("证券代码：688981") && confirm.contains("委托价格：" + close)
                && confirm.contains("委托数量：200"));
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);

        Book.Order order = account.orders.get(account.orders.size() - 1);
        assertEquals(List.of("提示", "委托提交成功！ 委托号：" + order.entrustNo, "OK"), TradeDesk.dialogTexts());
        assertEquals(List.of("1", "PFP", 200L, 200L), List.of(order.bs, order.prop, order.amount, order.dealt));
        double paid = Book.round2(kcb.last() * 200);
        assertEquals(cash - paid - Book.fare(paid), account.cash, 0.001);

        // the 撤单 tab (委托查询) lists the day's after-hours orders as the counter has them
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        TradeDesk.tap(phone, phone.current().getWindow().getDecorView(), "撤单");
        phone.waitFor(1500);
        List<String> shown = phone.texts();
        assertTrue(shown.toString(), shown.containsAll(List.of(kcb.name, "买入", close, "200", "已成", order.entrustNo)));

        // the 查询 tab lists 盘后委托查询, which asks the counter (7724) for the day's after-hours orders
        TradeDesk.tap(phone, phone.current().getWindow().getDecorView(), "查询");
        phone.waitFor(500);
        TradeDesk.taps(phone, "盘后委托查询");
        phone.waitFor(1500);
        assertTrue(phone.current() instanceof com.wellebex.winner.trade.HsTradeGeneralQueryActivity);
        shown = phone.texts();
        assertTrue(shown.toString(), shown.containsAll(List.of(kcb.name, close, "200", order.entrustNo)));
    }
}
