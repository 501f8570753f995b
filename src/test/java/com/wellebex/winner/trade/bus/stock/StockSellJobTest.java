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
 * C4: a limit sell on the sell tab (1-21-4-2) of a held Shenzhen stock: the code picked from the
 * code search switches to the Shenzhen shareholder account, fills the price with the last price
 * and shows the shares that may be sold; the confirmed order fills and the book holds the
 * proceeds less fees and stamp tax.
 */
@RunWith(RobolectricTestRunner.class)
public class StockSellJobTest {

    @Test
    public void aLimitSellOfAHeldStockFillsAndPaysOut() throws Exception {
        Phone phone = TradeDesk.loggedIn("卖出");
        View page = TradeDesk.find(phone, TradeStockEntrustSellPage.class);
        Instrument pa = TradeDesk.book().market().find("000001");
        Book.Account account = TradeDesk.book().account(TradeDesk.ACCOUNT);
        double cash = account.cash;
        long held = account.position("000001").amount;

        assertEquals("000001-平安银行", TradeDesk.pickCode(phone, page, "000001"));
        String last = Book.fmt(pa.last(), 2);
        assertEquals(last, ((EditText) page.findViewById(R.id.price_et)).getText().toString());
        List<String> shown = TradeDesk.texts(page);
        assertTrue(shown.toString(), shown.containsAll(List.of("深A-0100100001", String.valueOf(held))));

        TradeDesk.type(page, R.id.amount_et, "500");
        page.findViewById(R.id.trade_ok_btn).performClick();
        phone.waitFor(500);
        String confirm = String.join("\n", TradeDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("委托确认") && confirm.contains("证券名称：平安银行")
                && confirm.contains("证券代码：000001") && confirm.contains("委托价格：" + last));
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);

        Book.Order order = account.orders.get(account.orders.size() - 1);
        assertEquals(List.of("提示", "委托成功\n 委托编号：" + order.entrustNo, "OK"), TradeDesk.dialogTexts());
        assertEquals("2", order.bs);
        assertEquals(500, order.dealt);
        double sold = Book.round2(pa.last() * 500);
        assertEquals(cash + sold - Book.fare(sold) - Book.round2(sold * Book.STAMP_TAX), account.cash, 0.001);
        assertEquals(held - 500, account.position("000001").amount);
    }
}
