package com.wellebex.winner.application.hsactivity.trade.stock;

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
 * C12: a new-share subscription (1-21-4-32) over the client's quota (申购额度 10000) is confirmed
 * on the screen, refused by the counter with the shares that may be subscribed, and no
 * subscription is recorded.
 */
@RunWith(RobolectricTestRunner.class)
public class IpoSubscribeRulesTest {

    @Test
    public void aSubscriptionOverTheQuotaIsRefused() throws Exception {
        Phone phone = TradeDesk.loggedIn("买入");
        Book.Account account = TradeDesk.book().account(TradeDesk.ACCOUNT);
        double cash = account.cash;
        TradeDesk.taps(phone.back().waitFor(1000), "新股申购", "新股申购", "新股申购");
        View form = phone.waitFor(2000).current().findViewById(R.id.tradenormalentrustview);
        TradeDesk.pickCode(phone, form, "732918");
        assertTrue(TradeDesk.texts(form).toString(), TradeDesk.texts(form).containsAll(List.of("申购额度", "10000")));

        TradeDesk.type(form, R.id.amount_et, "20000");
        phone.current().findViewById(R.id.trade_ok_btn).performClick();
        phone.waitFor(500);
        String confirm = String.join("\n", TradeDesk.dialogTexts());
        assertTrue(confirm, confirm.contains("申购代码：732918") && confirm.contains("申购数量：20000"));
        TradeDesk.tapDialog(phone, DialogInterface.BUTTON_POSITIVE);
        assertEquals("申购数量超过上限，可申购10000股", TradeDesk.toast());
        assertEquals(List.of(), TradeDesk.dialogTexts());
        assertEquals(0, account.subscriptions.size());
        assertEquals(cash, account.cash, 0.001);
    }
}
