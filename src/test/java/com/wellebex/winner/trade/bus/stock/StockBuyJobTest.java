package com.wellebex.winner.trade.bus.stock;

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
 * C3: a limit buy on the buy tab (1-21-4-1): the code picked from the code search brings the
 * quote (price filled with the ask, limits, five levels) and the shares the cash can buy; the
 * order is confirmed, the counter's entrust number is shown, and the stand-in's book holds the
 * filled order with the cash and shares moved.
 */
@RunWith(RobolectricTestRunner.class)
public class StockBuyJobTest {

    @Test
    public void aLimitBuyIsConfirmedFilledAndPaidFor() throws Exception {
        Phone phone = TradeDesk.loggedIn("买入");
        View page = TradeDesk.find(phone, TradeStockEntrustBuyPage.class);
        Instrument pf = TradeDesk.book().market().find("600000");
        Book.Account account = TradeDesk.book().account(TradeDesk.ACCOUNT);
        double cash = account.cash;
        long held = account.position("600000") == null ? 0 : account.position("600000").amount;

        assertEquals("600000-浦发银行", TradeDesk.pickCode(phone, page, "600000"));
        String ask = Book.fmt(pf.asks()[0], 2);
        assertEquals(ask, ((EditText) page.findViewById(R.id.price_et)).getText().toString());
        List<String> shown = TradeDesk.texts(page);
        assertTrue(shown.toString(), shown.containsAll(List.of("涨停", Book.fmt(pf.upLimit(), 2), "跌停",
                Book.fmt(pf.downLimit(), 2), "卖一", ask, "买一", Book.fmt(pf.bids()[0], 2))));

        TradeDesk.type(page, R.id.amount_et, "1000");
        page.findViewById(R.id.trade_ok_btn).performClick();
        phone.waitFor(500);
        String confirm = String.join("\n", TradeDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("委托确认") && confirm.contains("证券名称：浦发银行")
                && confirm.contains("证券代码：600000") && confirm.contains("委托价格：" + ask));
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);

        Book.Order order = account.orders.get(account.orders.size() - 1);
        assertEquals(List.of("提示", "委托提交成功！ 委托号：" + order.entrustNo, "OK"), TradeDesk.dialogTexts());
        assertEquals("1", order.bs);
        assertEquals(1000, order.amount);
        assertEquals(Double.parseDouble(ask), order.price, 0.0001);
        // above the market: filled at once at the market price
        assertEquals(1000, order.dealt);
        double paid = Book.round2(pf.last() * 1000);
        assertEquals(cash - paid - Book.fare(paid), account.cash, 0.001);
        assertEquals(held + 1000, account.position("600000").amount);
    }
}
