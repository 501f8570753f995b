package com.wellebex.winner.trade.bus.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
 * C17: converting convertible bonds into shares (债券转股, 1-21-4-39): the bond picked shows the
 * bonds held, the confirmed request goes out as a conversion (entrust_prop 7), and the counter
 * turns 50 bonds (5000 yuan face value) at 7.90 into 632 shares of the underlying and pays the rest;
 * then 股转回售 (1-21-4-40, entrust_prop 8) puts 10 of the bonds back at par.
 */
@RunWith(RobolectricTestRunner.class)
public class DebtSwapJobTest {

    @Test
    public void bondsAreConvertedIntoShares() throws Exception {
        Phone phone = TradeDesk.tradeTab(TradeDesk.started());
        phone.tap("买入").waitFor(1000);
        TradeDesk.login(phone, "100200", "222222");
        Book.Account account = TradeDesk.book().account("100200");
        long shares = account.position("600000").amount;
        double cash = account.cash;

        TradeDesk.taps(phone, "更多", "债券转股");
        View page = TradeDesk.find(phone.waitFor(2500), DebtSwapPage.class);
        assertEquals("110059-浦发转债", TradeDesk.pickCode(phone, page, "110059"));
        assertTrue(TradeDesk.texts(page).toString(), TradeDesk.texts(page).containsAll(List.of("沪A-A100200001", "100")));
        TradeDesk.type(page, R.id.amount_et, "50");
        page.findViewById(R.id.trade_ok_btn).performClick();
        phone.waitFor(1000);
        String confirm = String.join("\n", TradeDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("证券名称：浦发转债") && confirm.contains("委托数量：50"));
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);

        Book.Order order = account.orders.get(account.orders.size() - 1);
        assertEquals(List.of("提示", "委托成功\n 委托编号：" + order.entrustNo, "OK"), TradeDesk.dialogTexts());
        assertEquals(List.of("110059", "2", "7", 50L), List.of(order.instrument.code, order.bs, order.prop, order.dealt));
        assertEquals(50, account.position("110059").amount);
        assertEquals(shares + 632, account.position("600000").amount);
        assertEquals(cash + 7.20, account.cash, 0.001);

        // 股转回售 (entrust_prop 8): 10 bonds put back at par, 100 yuan a bond
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        phone.back().waitFor(500);
        View back = TradeDesk.taps(phone, "更多", "股转回售").waitFor(2500).current().getWindow().getDecorView();
        TradeDesk.pickCode(phone, back, "110059");
        TradeDesk.type(back, R.id.amount_et, "10");
        back.findViewById(R.id.trade_ok_btn).performClick();
        phone.waitFor(1000);
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        order = account.orders.get(account.orders.size() - 1);
        assertEquals(List.of("提示", "委托成功\n 委托编号：" + order.entrustNo, "OK"), TradeDesk.dialogTexts());
        assertEquals(List.of("110059", "8", 10L), List.of(order.instrument.code, order.prop, order.dealt));
        assertEquals(40, account.position("110059").amount);
        assertEquals(cash + 1007.20, account.cash, 0.001);
    }
}
