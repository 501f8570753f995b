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
 * C3: the rules a buy meets on its way to the book -- the buy screen's own checks of an empty
 * amount or price, the confirmation's warning of a price above the up limit, and the counter's
 * refusal of a buy over the cash, over the up limit and of an unknown code, each shown to the
 * user with its reason while the book stays as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class StockBuyRulesTest {

    @Test
    public void faultyBuysAreStoppedWithTheirReason() throws Exception {
        Phone phone = TradeDesk.loggedIn("买入");
        View page = TradeDesk.find(phone, TradeStockEntrustBuyPage.class);
        Book.Account account = TradeDesk.book().account(TradeDesk.ACCOUNT);
        double cash = account.cash;
        double enable = account.enableBalance();
        TradeDesk.pickCode(phone, page, "600000");

        // the screen's own checks: nothing is sent
        submit(phone, page, "");
        assertEquals("请输入委托数量", TradeDesk.toast());
        assertEquals(List.of(), TradeDesk.dialogTexts());
        String price = ((android.widget.EditText) page.findViewById(R.id.price_et)).getText().toString();
        TradeDesk.type(page, R.id.price_et, "");
        submit(phone, page, "100");
        assertEquals("请输入委托价格", TradeDesk.toast());
        assertEquals(List.of(), TradeDesk.dialogTexts());

        // over the cash: confirmed, then refused by the counter
        TradeDesk.type(page, R.id.price_et, price);
        submit(phone, page, "10000000");
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        String why = TradeDesk.toast();
        assertTrue(why, why.startsWith("可用资金不足，需要") && why.endsWith("元，可用" + Book.fmt(enable, 2) + "元"));

        // above the up limit: the confirmation warns, the counter refuses
        standin.Instrument pf = TradeDesk.book().market().find("600000");
        TradeDesk.type(page, R.id.price_et, Book.fmt(pf.upLimit() + 0.01, 2));
        submit(phone, page, "100");
        String warned = String.join("\n", TradeDesk.dialogTexts());
        assertTrue(warned, warned.contains("委托价格高于涨停价，交易可能不会成功"));
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        assertEquals("委托价格超出涨跌停限制(" + Book.fmt(pf.downLimit(), 2) + "-" + Book.fmt(pf.upLimit(), 2) + ")",
                TradeDesk.toast());

        // an unknown code brings no quote; the counter refuses it
        TradeDesk.type(page, R.id.code_et, "999999");
        phone.waitFor(1500);
        List<String> shown = TradeDesk.texts(page);
        assertEquals("--", shown.get(shown.indexOf("涨停") + 1));
        TradeDesk.type(page, R.id.price_et, "10.00");
        submit(phone, page, "100");
        String confirm = String.join("\n", TradeDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("证券名称：\n") && confirm.contains("证券代码：999999"));
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        assertEquals("证券代码不存在: 999999", TradeDesk.toast());

        assertEquals(cash, account.cash, 0.001);
        assertEquals(enable, account.enableBalance(), 0.001);
        assertEquals(0, account.orders.size());
    }

    /** Types the amount and taps the page's 委托 button. */
    private static void submit(Phone phone, View page, String amount) {
        TradeDesk.type(page, R.id.amount_et, amount);
        page.findViewById(R.id.trade_ok_btn).performClick();
        phone.waitFor(500);
    }
}
