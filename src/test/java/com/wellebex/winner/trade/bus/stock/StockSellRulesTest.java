package com.wellebex.winner.trade.bus.stock;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.view.View;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.TradeDesk;
import com.wellebex.winner.trades.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Book;

/**
 * C4: a sell of more shares than held is confirmed on the screen, refused by the counter with the
 * shares that may be sold, and leaves the holding, the cash and the orders as they were.
 */
@RunWith(RobolectricTestRunner.class)
public class StockSellRulesTest {

    @Test
    public void aSellOverTheSharesHeldIsRefusedWithItsReason() throws Exception {
        Phone phone = TradeDesk.loggedIn("卖出");
        View page = TradeDesk.find(phone, TradeStockEntrustSellPage.class);
        Book.Account account = TradeDesk.book().account(TradeDesk.ACCOUNT);
        double cash = account.cash;
        long held = account.position("000001").amount;
        TradeDesk.pickCode(phone, page, "000001");

        TradeDesk.type(page, R.id.amount_et, String.valueOf(held + 100));
        page.findViewById(R.id.trade_ok_btn).performClick();
        phone.waitFor(500);
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of("提示", "委托失败,可用股份不足，可卖" + held + "股", "OK"), TradeDesk.dialogTexts());
        assertEquals(held, account.position("000001").amount);
        assertEquals(0, account.position("000001").frozen);
        assertEquals(cash, account.cash, 0.001);
        assertEquals(0, account.orders.size());
    }
}
