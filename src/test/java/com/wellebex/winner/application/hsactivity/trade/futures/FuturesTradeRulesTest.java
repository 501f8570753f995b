package com.wellebex.winner.application.hsactivity.trade.futures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.stockwinner.sczq.Phone;
import com.wellebex.winner.application.hsactivity.trade.base.activity.LoginActivity;
import com.wellebex.winner.sharetransfer.TransferDesk;
import com.wellebex.winner.trade.TradeDesk;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * F7 rules (one app start: the app's state is kept per process): the futures login checks the
 * password; an opening order needs the margin available (else refused with the reason, nothing
 * booked); a buy below the last price stays open until 撤单委托 (2-8-4) cancels it.
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesTradeRulesTest {

    @Test
    public void passwordMarginAndCancel() throws Exception {
        // a wrong password: refused, the login screen stays; the right one then logs in
        Phone phone = loggedIn("999999");
        assertTrue(phone.texts().toString(), phone.current() instanceof LoginActivity);
        String refusal = TransferDesk.alert() + TransferDesk.toast();
        assertTrue(refusal, refusal.contains("密码错误"));
        if (!TransferDesk.alert().isEmpty()) {
            TransferDesk.confirm(phone);
        }
        TradeDesk.login(phone, "100300", "333333");
        assertTrue(phone.texts().toString(), phone.current() instanceof FuturesPuTongWeiTuoActivity);

        // four lots hold 4 x 3674.8 x 300 x 12% = 529171.20 of margin, over the 500000.00 there is
        order(phone, "4");
        phone.tap("id:buy_open").waitFor(500);
        TransferDesk.confirm(phone);
        assertEquals("可用资金不足，需保证金529171.20元，可用500000.00元", TransferDesk.toast());
        assertEquals("4", ((android.widget.TextView) phone.find("id:weituo_amount_et")).getText().toString());
        standin.Book.Account account = standin.StandIns.get().book.account("100300");
        assertTrue(account.futuresOrders.isEmpty());
        assertEquals(500000.00, account.derivativeCash.get("futures"), 0.001);

        // two lots bid below the last price stay open until 撤单委托 cancels them
        phone.type("id:weituo_amount_et", "2").type("id:price_et", "3600.0");
        phone.tap("id:buy_open").waitFor(500);
        TransferDesk.confirm(phone);
        standin.FuturesTrade.Order order = account.futuresOrders.get(0);
        assertEquals("2", order.status);
        phone.back().waitFor(500);
        TransferDesk.tapLast(phone, "撤单委托").waitFor(1500);
        assertTrue(phone.texts().toString(), phone.texts().containsAll(List.of("沪深300指数期货2612", "买入开仓", "3600.0", "已报")));
        TransferDesk.tapLast(phone, "撤单").waitFor(500);
        assertEquals("提示\n是否撤单", TransferDesk.alert());
        TransferDesk.confirm(phone);
        assertEquals("期货撤单成功！", TransferDesk.toast());
        assertEquals("6", order.status);
        assertTrue(phone.texts().toString(), phone.texts().contains("已撤"));
    }

    /**
     * From the started app: the trade home's 期货 page, its 普通委托 asking for the trade login (on trade
     * type 期货), where client 100300 logs in.
     */
    static Phone loggedIn(String password) throws Exception {
        return TradeDesk.tapThrough(TradeDesk.tradeTab(TransferDesk.started()), "100300", password, "期货", "普通委托");
    }

    /** On 普通委托: the contract IF2612 picked from the code tips, the amount typed. */
    static Phone order(Phone phone, String amount) throws Exception {
        TransferDesk.pick(phone, "id:heyue_code_name_et", "IF2612").waitFor(1500);
        assertEquals("3674.8", ((android.widget.TextView) phone.find("id:price_et")).getText().toString());
        return phone.type("id:weituo_amount_et", amount);
    }
}
