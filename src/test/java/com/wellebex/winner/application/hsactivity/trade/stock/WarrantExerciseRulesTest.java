package com.wellebex.winner.application.hsactivity.trade.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Book;

/**
 * C15: exercising warrants (1-21-4-15): without an amount the screen asks for code and amount;
 * exercising all 5000 warrants needs 5000 x 6.50 at the strike, more than the 20000 cash, so the
 * counter refuses with the sum needed and the warrants, the shares and the cash stay as they were.
 */
@RunWith(RobolectricTestRunner.class)
public class WarrantExerciseRulesTest {

    @Test
    public void anExerciseWithoutAmountOrOverTheCashIsRefused() throws Exception {
        Phone phone = TradeDesk.tradeTab(TradeDesk.started());
        phone.tap("买入").waitFor(1000);
        TradeDesk.login(phone, "100200", "222222");
        Book.Account account = TradeDesk.book().account("100200");
        long shares = account.position("600000").amount;
        double cash = account.cash;
        TradeDesk.taps(phone, "更多", "权证行权");
        phone.waitFor(2000);
        phone.type("id:quanzheng_code_et", "580999").waitFor(2000);

        phone.tap("id:ok_button").waitFor(500);
        assertEquals("请确认行权代码和数量", TradeDesk.toast());
        assertEquals(List.of(), TradeDesk.dialogTexts());

        phone.type("id:amount_et", "5000").tap("id:ok_button").waitFor(500);
        assertTrue(TradeDesk.dialogTexts().toString(), TradeDesk.dialogTexts().contains("确认行权"));
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        assertEquals("可用资金不足，行权需要32500.00元", TradeDesk.toast());
        assertEquals(5000, account.position("580999").amount);
        assertEquals(shares, account.position("600000").amount);
        assertEquals(cash, account.cash, 0.001);
        assertEquals(0, account.orders.size());
    }
}
